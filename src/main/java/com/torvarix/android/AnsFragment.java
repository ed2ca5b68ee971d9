/*
 * Shows the answer area for one question and checks the player's response. onCreateView reads the
 * answer type, expected text, keyboard type and, for type 2, the choices from the fragment
 * arguments. It then inflates either a fill-in layout or a multiple-choice layout and wires the
 * buttons to onClick. onResume loads the sound and vibrate preferences that validateAns consults.
 * A correct answer plays a tune, shows a toast and asks the host activity for the next question,
 * while a wrong one gives feedback and leaves the fragment in place.
 */
package com.torvarix.android;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;

public class AnsFragment extends Fragment implements OnClickListener {
	String ans_text;
	EditText fillInBox;
	ImageButton imgCheckBtn;
	static final String APPLOG = "Brain";
	AnsFragInterface ansFragInterface;
	EbSoundHelper soundHelper;
	EbVibrateHelper vibrateHelper;
	public static final String USER_PREFS = "prefUser";
	public static final String QUE_PREFS = "quePrefs";
	EbSharedPrefHelper userPrefs;
	/**
	 * Left null until onResume, and validateAns unboxes them, so it relies on onResume having run
	 * before any click.
	 */
	Boolean soundOk, vibrateOk;
	
	// interface to the main activity needs to be implemented
	public interface AnsFragInterface {
		public abstract void showNextQue();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle ansBundle = getArguments();

		// A value of 1 selects the fill-in layout and 2 the multiple-choice layout; any other
		// value makes onCreateView return a null view.
		int ans_type = ansBundle.getInt("ans_type");
		ans_text = ansBundle.getString("ans_text");
		int ans_keyboard_type = ansBundle.getInt("ans_keyboard_type");
		ArrayList<String> ans_choices=new ArrayList<String>();
		// Choices are read only for type 2; other types keep an empty list, which never reaches
		// setupMCQ.
		if(ans_type==2)
			ans_choices = ansBundle.getStringArrayList("ans_choices");

		Activity hostActivity = getActivity(); // the parent activity

		// Fails fast with a ClassCastException naming the host if it does not implement
		// AnsFragInterface.
		try {
			// initialise the typecasting variable to the parent interface
			ansFragInterface = (AnsFragInterface) hostActivity;
		} catch (ClassCastException e) {
			throw new ClassCastException(hostActivity.toString()
					+ " must implement the abstract method of interface.");
		}
		soundHelper= new EbSoundHelper(hostActivity);
		vibrateHelper= new EbVibrateHelper(hostActivity);
		userPrefs=new EbSharedPrefHelper(hostActivity, USER_PREFS);
		View view = null;
		switch (ans_type) {
		case 1:
			view = inflater.inflate(R.layout.ans_fragment_fill, container,
					false);
			setupAnsFillinBox(view, ans_keyboard_type);
			break;
		case 2:
			view = inflater.inflate(R.layout.ans_fragment_mcq, container, false);
			setupMCQ(view, ans_choices);
			break;
		default:
			break;
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each preference is read independently and defaults to on when it has not been set.
		soundOk= userPrefs.getBooleanValue("sound", true);
		vibrateOk= userPrefs.getBooleanValue("vibrate", true);
		
	}

	public void setupAnsFillinBox(View view, int keyboardType) {
		fillInBox = (EditText) view.findViewById(R.id.id_ans_box);
		// A value of 0 gives a numeric keyboard and 1 a text keyboard; other values keep the
		// layout's own input type.
		switch (keyboardType) {
		case 0:
			fillInBox.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 1:
			fillInBox.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		default:
			break;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard so it does not cover the question when the box first appears;
		// posted, because the view has a window token only once it is attached.
		view.post(new Runnable() {
			@Override
			public void run() {
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		});
		imgCheckBtn = (ImageButton) view.findViewById(R.id.goToNextBtn);
		imgCheckBtn.setOnClickListener(this);
	}
	
	/**
	 * choices must hold at least four entries because indices 0 to 3 are read; any extra entries
	 * are ignored.
	 */
	public void setupMCQ(View view, ArrayList<String> choices){
		Button chA= (Button) view.findViewById(R.id.choice_a);
		chA.setText(choices.get(0));
		Button chB= (Button) view.findViewById(R.id.choice_b);
		chB.setText(choices.get(1));
		Button chC= (Button) view.findViewById(R.id.choice_c);
		chC.setText(choices.get(2));
		Button chD= (Button) view.findViewById(R.id.choice_d);
		chD.setText(choices.get(3));
		
		chA.setOnClickListener(this);
		chB.setOnClickListener(this);
		chC.setOnClickListener(this);
		chD.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		String enteredAns;

		// goToNextBtn exists only in the fill-in layout, so fillInBox has been set whenever this
		// branch runs.
		if (viewId == R.id.goToNextBtn) {
			enteredAns = fillInBox.getText().toString();
			validateAns(enteredAns);
		}
		else if(viewId==R.id.choice_a||viewId==R.id.choice_b||viewId==R.id.choice_c||viewId==R.id.choice_d) {
			// The tapped button's label is itself the submitted answer, so the stored answer text
			// must match one label exactly.
			enteredAns = ((Button) v).getText().toString();
			validateAns(enteredAns);
		}
	}

	public void validateAns(String enteredAns) {

		// The comparison is exact and case-sensitive with no trimming: with ans_text "Paris",
		// entering "paris" or "Paris " counts as wrong.
		if (enteredAns.equals(ans_text)) {
			if(soundOk)
				soundHelper.playRightAnsTune();
			Toast.makeText(getActivity(),
					"Right answer" + "\n" + "You have just earned 1 Hints!",
					Toast.LENGTH_SHORT).show();
			ansFragInterface.showNextQue();
		} else {
			if(soundOk)
				soundHelper.playWrongAnsTune();
			if(vibrateOk)
				vibrateHelper.miniVibrate();
			Toast.makeText(getActivity(), "Wrong", Toast.LENGTH_SHORT).show();
		}
	}

}
