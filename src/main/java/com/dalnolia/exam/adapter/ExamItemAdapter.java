/*
 * Pages a list of prebuilt question views in a ViewPager and grades each answer as the user gives
 * it. instantiateItem picks a mode from the length of the page's correct answer. Two or more
 * characters wire four check boxes that collect letters into that page's set until the submit
 * button compares them. Anything shorter wires a radio group that grades as soon as an option is
 * selected. Each grading shows a success or fail dialog and records the outcome in result_Card at
 * the page's index. It also schedules mTimerTask, which posts isCorrect to mHandler so the
 * matching dialog is dismissed 500 ms later. Only a correct answer broadcasts
 * mConstants.INTENT_NEXT.
 */
package com.dalnolia.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnolia.exam.CorrectAnswer;
import com.dalnolia.exam.R;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.bean.QuestionBean;
import com.dalnolia.exam.dialog.DialogFail;
import com.dalnolia.exam.dialog.DialogSuccess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class ExamItemAdapter extends PagerAdapter implements View.OnClickListener {
	public static boolean flag = true;
	public static int Answer_Result = 0;
	Context mContext;
	List<QuestionBean> data;
	TextView txt_examQuestion;
	RadioButton txt_optionA = null;
	RadioButton txt_optionB = null;
	RadioButton txt_optionC = null;
	RadioButton txt_optionD = null;
	String correct_Str;
	int PreQuestionID;
	int NextQuestionID;
	int index, QuestionTypeID, QuestionID, QuestionType;
	String answer;
	String QuestionTypeName;
	TextView examIndex;
	QuestionBean bean;
	int indexId = 1;
	/**
	 * Set to 1 through 4 for options A through D by the radio listener and used as the key into
	 * correctAnswer.map. One field serves every page, and an unmatched id leaves the previous
	 * value in place.
	 */
	int answerIndex = 0;
	public List<View> mListViews;
	RadioGroup group;
	CheckBox check_optionA;
	CheckBox check_optionB;
	CheckBox check_optionC;
	CheckBox check_optionD;
	CorrectAnswer correctAnswer;
	DialogSuccess correctDialog;
	DialogFail failDialog;
	Button muilte_comit;
	String txt_CorrectAnswer;

	/**
	 * One entry per page, starting false. A correct grade sets it true and a wrong one sets it
	 * false, so an unanswered page reads the same as a wrong one.
	 */
	public List<Boolean> result_Card = new ArrayList<Boolean>();
	/**
	 * 0 after a correct grade, 1 after a wrong one. mTimerTask sends it as the message code that
	 * tells mHandler which dialog to dismiss, reading whatever value is current when the timer
	 * fires.
	 */
	int isCorrect = 0;

	public ExamItemAdapter(Context context, List<View> ListView,	List<QuestionBean> mData) {
		this.mListViews = ListView;
		this.mContext = context;
		correctDialog = new DialogSuccess(mContext, R.style.CustomProgressDialog);
		failDialog = new DialogFail(mContext, R.style.CustomProgressDialog);
		this.data = mData;
		correctAnswer = new CorrectAnswer(mContext);

		// Both per-page lists are sized from the view list. mSets is declared lower in the class,
		// but its initializer runs before this constructor body, so it already exists here.
		for (int j = 0; j < ListView.size(); j++) {
			result_Card.add(false);
			mSets.add(new HashSet<String>());
		}
	}

	public int getCollectStatus(int pos) {
		return 0;
	}

	public List<Boolean> getResultCard() {
		return result_Card;
	}

	public void setIndexId(int pos) {
		this.indexId = pos;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		((ViewPager) container).addView(mListViews.get(position), 0);
		Log.i("item", "加载界面" + position);
		View view = mListViews.get(position);
		QuestionID = position;

		examIndex = (TextView) view.findViewById(R.id.exam_index);
		txt_examQuestion = (TextView) view.findViewById(R.id.exam_question);
		int i = 0;
		try {

			answer = data.get(position).getCorrectAnswer();
			i = data.get(position).getCorrectAnswer().length();
			correct_Str = data.get(position).getCorrectAnswer();
		} catch (Exception e1) {
			// A missing bean or a null answer lands here with i at 0, so the page takes the
			// radio-button path.
			i = 0;
		}
		// answers with two or more letters are multiple choice
		if (i >= 2) {
			// Each page's listeners capture that page's own set. Letters checked on one page never
			// mix with another's, even though the check box fields are overwritten by every page
			// built.
			final Set<String> mSet = mSets.get(position);
			check_optionA = (CheckBox) view.findViewById(R.id.optionA);
			check_optionA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						// mSet belongs to this page and holds the letters of its checked boxes.
						mSet.add("a");
					} else {
						mSet.remove("a");
					}
					Log.i("item", "check_A");
				}
			});

			check_optionB = (CheckBox) view.findViewById(R.id.optionB);
			check_optionB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						mSet.add("b");
					} else {
						mSet.remove("b");
					}
					Log.i("item", "check_B");
				}
			});

			check_optionC = (CheckBox) view.findViewById(R.id.optionC);
			check_optionC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						mSet.add("c");
					} else {
						mSet.remove("c");
					}
					Log.i("item", "check_C");
				}
			});

			check_optionD = (CheckBox) view.findViewById(R.id.optionD);
			check_optionD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						mSet.add("d");
					} else {
						mSet.remove("d");
					}
					Log.i("item", "check_D");
				}
			});
			muilte_comit = (Button) view.findViewById(R.id.muilte_comit);
			muilte_comit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent mIntent = new Intent(mConstants.INTENT_NEXT);
						// The question number of this page; examIndex holds the last page built.
						index = position + 1;
						Log.i("url", position + "");
						String answer = data.get(position).getCorrectAnswer();

						// Strips brackets, commas and spaces from the set's printed form, so a set
						// holding a and c becomes a two-letter string such as ac. The letter order
						// follows HashSet iteration, not click order.
						String result = mSet.toString().replace("[", "").replace("]", "").replace(",", "").replace(" ", "").trim();
						Log.i("url", result);
						// The set only ever holds lower-case a to d, so only a stored answer
						// written in those letters with no separators can match.
						if (answer.equals(result)) {
							correctDialog.show();
							isCorrect = 0;
							result_Card.set(index - 1, true);
							timer.schedule(new mTimerTask(), 500);
							mContext.sendBroadcast(mIntent);
						} else {
							failDialog.show();
							isCorrect = 1;
							timer.schedule(new mTimerTask(), 500);
							result_Card.set(index - 1, false);
						}		
				        // Emptied after every submit, right or wrong. The boxes keep their checked
				        // state, and a box's letter returns to the set only when it is checked
				        // again.
				        mSet.clear();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			try {
				txt_examQuestion.setText(data.get(position).getExamQuestion());
				check_optionA.setText(data.get(position).getExamOptionA());
				check_optionB.setText(data.get(position).getExamOptionB());
				check_optionC.setText(data.get(position).getExamOptionC());
				check_optionD.setText(data.get(position).getExamOptionD());
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// The same ids as the multiple-choice layout are looked up here and cast to
			// RadioButton, so the page's layout must use radio buttons for these ids.
			txt_optionA = (RadioButton) view.findViewById(R.id.optionA);
			txt_optionB = (RadioButton) view.findViewById(R.id.optionB);
			txt_optionC = (RadioButton) view.findViewById(R.id.optionC);
			txt_optionD = (RadioButton) view.findViewById(R.id.optionD);
			group = (RadioGroup) view.findViewById(R.id.radioGroup);

			group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					Intent mIntent = new Intent(mConstants.INTENT_NEXT);
					switch (checkedId) {
					case R.id.optionA:
						Log.i("item", "optionA");
						answerIndex = 1;
						if (txt_optionA.isChecked())
							txt_optionA.setChecked(true);
						break;
					case R.id.optionB:
						Log.i("item", "optionB");
						answerIndex = 2;
						if (txt_optionB.isChecked())
							txt_optionB.setChecked(true);
						break;
					case R.id.optionC:
						Log.i("item", "optionC");
						answerIndex = 3;
						if (txt_optionC.isChecked())
							txt_optionC.setChecked(true);
						break;
					case R.id.optionD:
						Log.i("item", "optionD");
						answerIndex = 4;
						if (txt_optionD.isChecked())
							txt_optionD.setChecked(true);
						break;

					default:
						break;
					}
					// Grading runs on every change of selection, so choosing a different option
					// regrades the page and overwrites its result_Card entry. Any exception is
					// only printed and records nothing.
					try {
						index = position + 1;
						if (correctAnswer.map.get(answerIndex).equals( data.get(position).getCorrectAnswer().trim())) {
							Log.i("url", "正确");

							correctDialog.show();

							result_Card.set(index - 1, true);
							timer.schedule(new mTimerTask(), 500);
							mContext.sendBroadcast(mIntent);
							isCorrect = 0;
						} else {

							isCorrect = 1;
							failDialog.show();
							result_Card.set(index - 1, false);
							timer.schedule(new mTimerTask(), 500);
							Log.i("url", "错误");

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			try {
				txt_examQuestion.setText(data.get(position).getExamQuestion());
				txt_optionA.setText(data.get(position).getExamOptionA());
				txt_optionB.setText(data.get(position).getExamOptionB());
				txt_optionC.setText(data.get(position).getExamOptionC());
				txt_optionD.setText(data.get(position).getExamOptionD());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Shows the 1-based question number: position 0 sets QuestionID to 0, and the
		// pre-increment displays 1.
		examIndex.setText((++QuestionID) + "");


		return mListViews.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		Log.i("item", "getItemPosition");
		return super.getItemPosition(object);
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	/** The letters checked on each page, one set per page. */
	List<Set<String>> mSets = new ArrayList<Set<String>>();

	@Override
	public boolean isViewFromObject(View view, Object object) {
		Log.i("item", "isViewFromObject");
		return (view == object);

	}

	/**
	 * Daemon timer, so its thread does not keep the process alive. Its tasks run on that
	 * background thread, which is why dismissal is routed through mHandler.
	 */
	public final Timer timer = new Timer(true);

	// hides the result dialog shortly after it is shown
	public class mTimerTask extends TimerTask {
		@Override
		public void run() {
			mHandler.sendEmptyMessage(isCorrect);
		}
	}

	/**
	 * Built with the no-argument constructor, so it handles messages on the Looper of the thread
	 * that creates the adapter.
	 */
	private final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 0:
					correctDialog.dismiss();
					break;
				case 1:
					failDialog.dismiss();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(mListViews.get(position));
		Log.i("item", "destroyItem");
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		Log.i("item", "restoreState");
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		Log.i("item", "restoreState");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		default:
			break;
		}
	}

}
