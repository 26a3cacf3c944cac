/*
 * Plain holder pairing a joke id with a boxed time value, matching the joke table's Jokeid and
 * datatime columns.
 */
package com.dalnolia.exam.db;

public class JokeTime {
	    int jokeId;
	    Long dataTime;
		public int getJokeId() {
			return jokeId;
		}
		public void setJokeId(int jokeId) {
			this.jokeId = jokeId;
		}
		public Long getDataTime() {
			return dataTime;
		}
		public void setDataTime(Long dataTime) {
			this.dataTime = dataTime;
		}
		@Override
		public String toString() {
			return "JokeTime [jokeId=" + jokeId + ", dataTime=" + dataTime
					+ "]";
		}
		
		
		
}
