/*
 * Shows the sign-in form under a custom title bar and, when the login button is pressed, posts the
 * phone number and password to ServerContent.LOGIN as a UTF-8 form. The reply is read as text and
 * cut apart by tag positions. A reply that contains "false" shows its Message text. Any other
 * reply saves the UserToken, the login flag and both entered values through SharedPreferencesUtil,
 * then closes the screen. The title bar's left button closes the screen, and its right button goes
 * to registration through ActivityJumpControl, the same helper onCreate pushes this activity onto.
 */
package com.dalnolia.exam;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.net.ServerContent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class UserLoginActivity extends BaseActivity implements View.OnClickListener {

	Button btn_login;
	Button top_left;
	Button top_right;
	TextView top_middle;

	EditText edt_tel;
	EditText edt_pwd;
	SharedPreferencesUtil shared;

	HttpPost httpRequest = null;
	HttpResponse httpResponse;
	List<NameValuePair> params = null;
	String tel, pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView or Android throws; setFeatureInt
		// then installs top_bar as the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.user_login_ui);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		this.setTitle("");

		ActivityJumpControl.getInstance(this).pushActivity(this);

		top_left = (Button) findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);

		top_right = (Button) findViewById(R.id.title_bar_right);
		top_right.setOnClickListener(this);
		top_right.setVisibility(View.VISIBLE);
		top_right.setText(R.string.title_right_register);

		top_middle = (TextView) findViewById(R.id.title_bar_middle);
		top_middle.setText(R.string.UIName_UserLogin);

		btn_login = (Button) findViewById(R.id.login_button);
		btn_login.setOnClickListener(this);
		edt_tel = (EditText) findViewById(R.id.login_tel);
		edt_pwd = (EditText) findViewById(R.id.login_pwd);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_button:
			// If either field is empty, the toast shows and nothing is sent; input made only of
			// spaces counts as filled.
			if (edt_tel.getText().toString().length() == 0 || edt_pwd.getText().toString().length() == 0) {
				Toast.makeText(this, "请补全必要信息", Toast.LENGTH_SHORT).show();
			} else {
				tel = edt_tel.getText().toString();
				pwd = edt_pwd.getText().toString();
				httpRequest = new HttpPost(ServerContent.LOGIN);
				params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("tel", tel));
				params.add(new BasicNameValuePair("pwd", pwd));
				try {
					httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					// Any failure to encode, connect or read goes to the catch below, which only
					// prints it; a status other than 200 shows nothing.
					httpResponse = new DefaultHttpClient().execute(httpRequest);
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						String strResult = EntityUtils.toString(httpResponse.getEntity());
						// Any reply with the text false anywhere counts as a failure. The +9 skips
						// the 9 characters of <Message>, so <Message>Bad</Message> yields Bad. If
						// the tag is missing, the start is 8 and the end is -1, so substring
						// throws into the catch.
						if (strResult.contains("false")) {
							// 从返回的XML中截取失败提示信息
							String info = strResult.substring(strResult.indexOf("<Message>") + 9, strResult.indexOf("</Message>"));
							Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
						} else {
							// As with Message, +11 is the length of <UserToken>, so only the text
							// between the two tags is stored under UserToken.
							shared = SharedPreferencesUtil.getPref(this);
							// 从返回的XML中截取用户令牌并保存
							String UserToken = strResult.substring(strResult.indexOf("<UserToken>") + 11, strResult.indexOf("</UserToken>"));
							shared.putStringValue("UserToken", UserToken);
							shared.putBooleanValue(mConstants.USER_LOGIN, true);
							shared.putStringValue("tel", tel);
							shared.putStringValue("pwd", pwd);
							Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
							finish();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.title_bar_right:
			ActivityJumpControl.getInstance(this).gotoRegister();
			break;
		default:
			break;
		}
	}
}
