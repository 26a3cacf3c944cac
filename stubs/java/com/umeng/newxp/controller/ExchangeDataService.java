/*
 * Stand-in for the Umeng app-exchange SDK's data source: the ad service can't be had here, so it
 * holds no apps.
 */
package com.umeng.newxp.controller;

public class ExchangeDataService {
}
