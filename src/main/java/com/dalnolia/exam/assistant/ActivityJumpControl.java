/*
 * Navigation helper for the whole app. One shared instance starts each screen from whichever
 * Activity last called getInstance, and passes extras copied from maps or ints. The goto methods
 * build an explicit Intent on mOwner, most with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance
 * of the target is brought forward and the screens above it are closed. The instance also keeps a
 * list of registered activities. exitApp uses that list to finish them all before ending the
 * process, and cancelAllThread stops the business threads recorded in a shared static list.
 */
package com.dalnolia.exam.assistant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalnolia.exam.AboutActivity;
import com.dalnolia.exam.AnswerActivity;
import com.dalnolia.exam.AnswerHistory;
import com.dalnolia.exam.Exam_Prepara;
import com.dalnolia.exam.MainActivity;
import com.dalnolia.exam.MockExamActivity;
import com.dalnolia.exam.MoreToolActivity;
import com.dalnolia.exam.MyCollection;
import com.dalnolia.exam.NotesActivity;
import com.dalnolia.exam.R;
import com.dalnolia.exam.Register;
import com.dalnolia.exam.ResultScore;
import com.dalnolia.exam.SPracActivity;
import com.dalnolia.exam.SPracActivity2;
import com.dalnolia.exam.UserLoginActivity;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.business.thread.BaseBussinessThread;

import java.util.ArrayList;
import java.util.Map;

public class ActivityJumpControl {
	/**
	 * Single shared instance, created on the first getInstance call and reused after that.
	 */
	private static ActivityJumpControl mInstance = null;
	/**
	 * Context and starter for every Intent. Each getInstance call overwrites it, so navigation
	 * starts from the most recent caller.
	 */
	private Activity mOwner = null;
	/**
	 * Activities registered through pushActivity, in insertion order, so popAllActivity can finish
	 * them newest first.
	 */
	private ArrayList<Activity> mArrayList = new ArrayList<Activity>();

	private ActivityJumpControl(Activity owner) {
		mOwner = owner;
	}

	/**
	 * Returns the shared instance and rebinds it to owner. Callers should pass their current
	 * Activity each time, because the next goto call starts from it.
	 */
	public static ActivityJumpControl getInstance(Activity owner) {
		if (mInstance == null) {
			mInstance = new ActivityJumpControl(owner);
		} else {
			mInstance.mOwner = owner;
		}

		return mInstance;
	}

	public void gotoMainUI() {
		Intent intent = new Intent(mOwner, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	public void gotoMockExamUI() {
		Intent intent = new Intent(mOwner, MockExamActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	/**
	 * Same as the no-argument version, but also passes examId as an int extra under the key
	 * examId.
	 */
	public void gotoMockExamUI(int examId) {
		Intent intent = new Intent(mOwner, MockExamActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("examId", examId);
		mOwner.startActivity(intent);
	}

	public void gotoSPracUI() {
		Intent intent = new Intent(mOwner, SPracActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	/**
	 * Both ids are passed as int extras named parentId and childId.
	 */
	public void gotoSPracUI2(int parentId, int childId) {
		Intent intent = new Intent(mOwner, SPracActivity2.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("parentId", parentId);
		intent.putExtra("childId", childId);
		mOwner.startActivity(intent);
	}

	/**
	 * Copies five values from map into extras of the same names. A key missing from map gives a
	 * null extra rather than an error, and a null map throws NullPointerException.
	 */
	public void gotoResultScoreUI(Map<String, String> map) {
		Intent intent = new Intent(mOwner, ResultScore.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("score", map.get("score"));
		intent.putExtra("time", map.get("time"));
		intent.putExtra("examNum", map.get("examNum"));
		intent.putExtra("totalTime", map.get("totalTime"));
		intent.putExtra("typeid", map.get("typeid"));
		mOwner.startActivity(intent);
	}

	public void gotoMoreToolUI() {
		Intent intent = new Intent(mOwner, MoreToolActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	/**
	 * Keys are renamed on the way: examTile becomes exam_name, examTypeId becomes exam_typeId, and
	 * examNum fills both exam_num and exam_score. For example, a map with examNum 50 gives
	 * exam_num=50 and exam_score=50, while exam_time is the fixed text 90~180 and status is
	 * mConstants.FROM_EXAM.
	 */
	public void gotoExamPreUI(Map<String, String> map) {
		Intent intent = new Intent(mOwner, Exam_Prepara.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("exam_name", map.get("examTile"));
		intent.putExtra("exam_num", map.get("examNum"));
		intent.putExtra("exam_typeId", map.get("examTypeId"));
		intent.putExtra("exam_score", map.get("examNum"));
		intent.putExtra("exam_time", "90~180");
		intent.putExtra("status", mConstants.FROM_EXAM);
		mOwner.startActivity(intent);
	}

	/**
	 * Unlike gotoExamPreUI, status comes from the map rather than a fixed constant, and the key
	 * names are kept unchanged.
	 */
	public void gotoAnswerUI(Map<String, String> map) {
		Intent intent = new Intent(mOwner, AnswerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("examTile", map.get("examTile")); // 试卷名称
		intent.putExtra("examNum", map.get("examNum"));   // 题目数目
		intent.putExtra("examTypeId", map.get("examTypeId"));
		intent.putExtra("status", map.get("status"));
		mOwner.startActivity(intent);
	}

	/**
	 * Overload that identifies the paper, question and question number with int extras. The flag
	 * is added after the extras, which makes no difference because both are set before
	 * startActivity.
	 */
	public void gotoAnswerUI(int examPaperId, int questionId, int questionNum) {
		Intent intent = new Intent(mOwner, AnswerActivity.class);
		intent.putExtra("examPaperId", examPaperId); // ExamPaperId
		intent.putExtra("questionId", questionId);   // QuestionId
		intent.putExtra("questionNum", questionNum); // 题号
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	/**
	 * The try covers only the map reads. If one throws, the screen still opens, lacking whichever
	 * extras were not yet set.
	 */
	public void gotoNotesUI(Map<String, String> map) {
		Intent intent = new Intent(mOwner, NotesActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			intent.putExtra("CorrectAnswer", map.get("CorrectAnswer"));
			intent.putExtra("Analyse", map.get("Analyse"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		mOwner.startActivity(intent);
	}

	public void gotoAboutUI() {
		Intent intent = new Intent(mOwner, AboutActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	public void gotoHistory() {
		Intent intent = new Intent(mOwner, AnswerHistory.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	public void gotoUserLogin() {
		Intent intent = new Intent(mOwner, UserLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	public void gotoRegister() {
		Intent intent = new Intent(mOwner, Register.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	public void gotoMyCollection() {
		Intent intent = new Intent(mOwner, MyCollection.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mOwner.startActivity(intent);
	}

	/**
	 * Forwards a fixed forum name and id to the two-argument overload.
	 */
	public void gotoFeedback() {
		gotoFeedback("意见反馈", 238);
	}

	public void gotoFeedback(String forumName, int forumID) {
	}

	public void gotoMoreApp() {
	}

	/**
	 * Registers an activity for popAllActivity. An activity added twice is stored twice, and
	 * popActivity's remove drops only the first match.
	 */
	public void pushActivity(Activity activity) {
		mArrayList.add(activity);
	}

	public void popActivity(Activity activity) {
		mArrayList.remove(activity);
	}

	/**
	 * Takes the last entry, finishes it, then removes it. Each pass shrinks the list by one, so
	 * the loop ends when the list is empty.
	 */
	public void popAllActivity() {
		while (mArrayList.size() > 0) {
			Activity ac = mArrayList.get(mArrayList.size() - 1);
			ac.finish();
			popActivity(ac);
		}
	}

	/**
	 * Sweeps the shared static thread list while holding that list's lock. Each thread is flagged
	 * canceled before being interrupted, and the list is then cleared so the same threads are not
	 * swept again.
	 */
	public void cancelAllThread() {
		synchronized (BaseBussinessThread.mThreads) {
			int len = BaseBussinessThread.mThreads.size();
			for (int i = 0; i < len; i++) {
				BaseBussinessThread.mThreads.get(i).setCanceled();
				BaseBussinessThread.mThreads.get(i).interrupt();
			}
			BaseBussinessThread.mThreads.clear();
		}
	}

	/**
	 * Shows a confirm dialog on the given activity. Only the positive button exits, and the
	 * negative button just dismisses the dialog.
	 */
	public void exitApp(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.alert_operation)
				.setMessage(R.string.exittip)
				.setPositiveButton(R.string.alert_confirm,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Registered activities are finished first, then System.exit(0)
								// ends the whole process.
								popAllActivity();
								System.exit(0);
							}
						})
				.setNegativeButton(R.string.alert_cancel,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
	}
}
