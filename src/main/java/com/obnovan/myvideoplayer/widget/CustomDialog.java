/*
 * Builds and shows modal dialogs from one layout, dialog_custom, with an optional title, a
 * message, and either a left/right button pair or one single button. The public methods only
 * choose a builder and pass null for the texts their mode does not use. The four private builders
 * differ in listener type and in whether the message is centered. Each builder inflates the layout
 * and hides the title when it is empty. It hides the pair unless both texts are non-empty and
 * hides the single button when its text is empty. It then wires the clicks, sets the window width
 * and shows the dialog. Every dialog is cancelable, so with no visible button it can still be
 * closed with the back key.
 */
package com.obnovan.myvideoplayer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obnovan.myvideoplayer.utils.DeviceInfoUtil;
import com.obnovan.myvideoplayer.utils.StringUtils;
import com.lorbemex.download.R;

public class CustomDialog {
	
	/**
	 * Callbacks for the button pair. In the centered single-button dialog built with this type,
	 * the single button reports through rightButtonClicked.
	 */
	public interface CustomDialogDouble {

		public abstract void leftButtonClicked();

		public abstract void rightButtonClicked();

	}
	
	/**
	 * Called after the single button has already dismissed the dialog.
	 */
	public interface CustomDialogSingle {

		public abstract void confirm();

	}
	
	public interface CustomSelectSingle{
		public abstract void confirm(String order);
	}
	
	/**
	 * Two-button dialog with no title and a centered message; the single button stays hidden
	 * because its text is null.
	 */
	public static void showAlignCenterDoubleDialog(Context context, String content, String rightbuttontext,
			String leftbuttontext, CustomDialogDouble dialogClickListener){
		ShowAlignCenterDialog(context , null , content , rightbuttontext , leftbuttontext , null , dialogClickListener);
	}

	public static void showAlignCenterDoubleDialog(Context context, String title, String content, String rightbuttontext,
			String leftbuttontext, CustomDialogDouble dialogClickListener) {
		ShowAlignCenterDialog(context, title, content, rightbuttontext, leftbuttontext, null, dialogClickListener);
	}

	/**
	 * Centered message with only the single button, since the left and right texts are null and so
	 * hide the pair.
	 */
	public static void showAlignCenterSingleDialog(Context context, String content, String singletext,
			CustomDialogSingle dialogClickListener) {
		ShowAlignCenterDialog(context, null, content, null, null, singletext, dialogClickListener);
	}
	
	/**
	 * Takes a CustomDialogDouble, so its single button calls rightButtonClicked rather than a
	 * confirm callback.
	 */
	public static void showAlignCenterSingleDialog(Context context, String title, String content, String singletext,
			CustomDialogDouble dialogClickListener) {
		ShowAlignCenterDialog(context, title, content, null, null, singletext, dialogClickListener);
	}


	/**
	 * Like the centered single-button dialog, but the message keeps the gravity the layout gives
	 * it.
	 */
	public static void showSingleDialog(Context context, String title, String content, String singletext,
			CustomDialogSingle dialogClickListener) {
		ShowDialog(context, title, content, null, null, singletext, dialogClickListener);
	}

	/**
	 * Non-centered two-button dialog with a title; showNOTitleDialog below is the same with a null
	 * title.
	 */
	public static void showTitleDialog(Context context, String title, String content, String rightbuttontext,
			String leftbuttontext, CustomDialogDouble dialogClickListener) {
		ShowDialog(context, title, content, rightbuttontext, leftbuttontext, null, dialogClickListener);
	}
	
	public static void showNOTitleDialog(Context context, String content, String rightbuttontext,
			String leftbuttontext, CustomDialogDouble dialogClickListener) {
		ShowDialog(context, null, content, rightbuttontext, leftbuttontext, null, dialogClickListener);
	}
	
	/**
	 * Builder for the pair with a CustomDialogDouble. The single button gets no text or listener
	 * here. It is hidden only when singletext is empty, and both callers of this overload ensure
	 * that by passing null.
	 */
	private static void ShowDialog(Context context, String title, String content, String rightbuttontext,
			String leftbuttontext, String singletext, final CustomDialogDouble dialogClickListener) {
		final Dialog dialog = new Dialog(context, R.style.DialogStyle);
		dialog.setCancelable(true);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		dialog.setContentView(view);

		TextView dialogtitle = (TextView) view.findViewById(R.id.title);
		if (StringUtils.isEmpty(title)) {
			dialogtitle.setVisibility(View.GONE);

		} else {
			dialogtitle.setVisibility(View.VISIBLE);
			dialogtitle.setText(title);
		}

		TextView toast = (TextView) view.findViewById(R.id.toast);
		toast.setText(content);

		// Hiding the single button also shows the divider; when there is a single text, the
		// divider keeps whatever visibility the layout gives it.
		if (StringUtils.isEmpty(singletext)) {
			view.findViewById(R.id.single_button).setVisibility(View.GONE);
			view.findViewById(R.id.divider).setVisibility(View.VISIBLE);

		}

		TextView leftText = (TextView) view.findViewById(R.id.left_button);
		leftText.setText(leftbuttontext);
		// The left click calls the listener before dismissing, while the right click dismisses
		// first. With a null listener, either click just dismisses.
		leftText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(null!=dialogClickListener){
					dialogClickListener.leftButtonClicked();
				}
				dialog.dismiss();
			}
		});
		TextView rightText = (TextView) view.findViewById(R.id.right_button);
		rightText.setText(rightbuttontext);
		rightText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				if(null!=dialogClickListener){
					dialogClickListener.rightButtonClicked();
				}
			}
		});
		
		// The pair needs both texts: if either is empty as judged by StringUtils.isEmpty, both
		// buttons are hidden, so a one-sided pair never appears.
		if(StringUtils.isEmpty(rightbuttontext) || StringUtils.isEmpty(leftbuttontext)){
			rightText.setVisibility(View.GONE);
			leftText.setVisibility(View.GONE);
		}

		Window mWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = mWindow.getAttributes();
        //dialog_width_percent  0.80
        if(context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            // In landscape the width comes from the screen height, in portrait from the screen
            // width. Dividing before multiplying drops the remainder: 1085 pixels gives 1085 / 10
            // = 108, times 8 = 864.
            lp.width = DeviceInfoUtil.getScreenHeight(context) / 10 * 8;
        }else{
            lp.width = DeviceInfoUtil.getScreenWidth(context) / 10 * 8;
        }
		// The new width is written back before show, so the dialog opens at that size.
		mWindow.setAttributes(lp);
		dialog.show();

	}
	
	/**
	 * Builder for the single button with a CustomDialogSingle. The pair gets no text or listeners
	 * and is hidden because its only caller passes null for both texts.
	 */
	private static void ShowDialog(Context context, String title, String content, String rightbuttontext,
			String leftbuttontext, String singletext, final CustomDialogSingle dialogClickListener) {
		final Dialog dialog = new Dialog(context, R.style.DialogStyle);
		dialog.setCancelable(true);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		dialog.setContentView(view);

		TextView dialogtitle = (TextView) view.findViewById(R.id.title);
		if (StringUtils.isEmpty(title)) {
			dialogtitle.setVisibility(View.GONE);

		} else {
			dialogtitle.setVisibility(View.VISIBLE);
			dialogtitle.setText(title);
		}

		TextView toast = (TextView) view.findViewById(R.id.toast);
		toast.setText(content);

		if (StringUtils.isEmpty(singletext)) {
			view.findViewById(R.id.single_button).setVisibility(View.GONE);
			view.findViewById(R.id.divider).setVisibility(View.VISIBLE);

		}

		TextView leftText = (TextView) view.findViewById(R.id.left_button);
		TextView rightText = (TextView) view.findViewById(R.id.right_button);
		if(StringUtils.isEmpty(rightbuttontext) || StringUtils.isEmpty(leftbuttontext)){
			rightText.setVisibility(View.GONE);
			leftText.setVisibility(View.GONE);
		}
		
		TextView singleTextButton = (TextView) view.findViewById(R.id.single_button);
		singleTextButton.setText(singletext);
		// Dismisses before calling confirm; with a null listener the click only dismisses.
		singleTextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				if(null!=dialogClickListener){
					dialogClickListener.confirm();
				}
			}
		});

		Window mWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = mWindow.getAttributes();
        //dialog_width_percent  0.80
        if(context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            lp.width = DeviceInfoUtil.getScreenHeight(context) / 10 * 8;
        }else{
            lp.width = DeviceInfoUtil.getScreenWidth(context) / 10 * 8;
        }
		mWindow.setAttributes(lp);
		dialog.show();

	}
	
	/**
	 * Centered variant of the pair builder. It also wires the single button and reports both the
	 * right button and the single button through rightButtonClicked, so both end in the same
	 * callback.
	 */
	private static void ShowAlignCenterDialog(Context context, String title, String content, String rightbuttontext,
            String leftbuttontext, String singletext, final CustomDialogDouble dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        dialog.setContentView(view);

        TextView dialogtitle = (TextView) view.findViewById(R.id.title);
        // TextUtils.isEmpty is true for null and for a zero-length string, so a null title hides
        // the title view.
        if (TextUtils.isEmpty(title)) {
            dialogtitle.setVisibility(View.GONE);

        } else {
            dialogtitle.setVisibility(View.VISIBLE);
            dialogtitle.setText(title);
        }

        TextView toast = (TextView) view.findViewById(R.id.toast);
        toast.setText(content);
        // Centers the message text inside its view; the non-centered builders leave it as the
        // layout sets it.
        toast.setGravity(Gravity.CENTER);

        if (StringUtils.isEmpty(singletext)) {
            view.findViewById(R.id.single_button).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);

        }

        TextView leftText = (TextView) view.findViewById(R.id.left_button);
        leftText.setText(leftbuttontext);
        leftText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(null!=dialogClickListener){
                    dialogClickListener.leftButtonClicked();
                }
                dialog.dismiss();
            }
        });
        TextView rightText = (TextView) view.findViewById(R.id.right_button);
        rightText.setText(rightbuttontext);
        rightText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if(null!=dialogClickListener){
                    dialogClickListener.rightButtonClicked();
                }
            }
        });
        
		// The same pair rule as the other builders, checked after both listeners are already set.
		if(StringUtils.isEmpty(leftbuttontext) || StringUtils.isEmpty(rightbuttontext)){
			rightText.setVisibility(View.GONE);
			leftText.setVisibility(View.GONE);
		}
        
        TextView singleTextButton = (TextView) view.findViewById(R.id.single_button);
        singleTextButton.setText(singletext);
        singleTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if(null!=dialogClickListener){
                    dialogClickListener.rightButtonClicked();
                }
            }
        });

        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        //dialog_width_percent  0.80
        if(context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            lp.width = DeviceInfoUtil.getScreenHeight(context) / 10 * 8;
        }else{
            lp.width = DeviceInfoUtil.getScreenWidth(context) / 10 * 8;
        }
        mWindow.setAttributes(lp);
        dialog.show();

    }
	
	/**
	 * Centered single-button builder used by showAlignCenterSingleDialog with a
	 * CustomDialogSingle. The pair is hidden because its caller passes null for both texts.
	 */
	private static void ShowAlignCenterDialog(Context context, String title, String content, String rightbuttontext,
            String leftbuttontext, String singletext, final CustomDialogSingle dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        dialog.setContentView(view);

        TextView dialogtitle = (TextView) view.findViewById(R.id.title);
        if (TextUtils.isEmpty(title)) {
            dialogtitle.setVisibility(View.GONE);

        } else {
            dialogtitle.setVisibility(View.VISIBLE);
            dialogtitle.setText(title);
        }

        TextView toast = (TextView) view.findViewById(R.id.toast);
        toast.setText(content);
        toast.setGravity(Gravity.CENTER);

        if (StringUtils.isEmpty(singletext)) {
            view.findViewById(R.id.single_button).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);

        }

        TextView leftText = (TextView) view.findViewById(R.id.left_button);
        TextView rightText = (TextView) view.findViewById(R.id.right_button);
		if(StringUtils.isEmpty(leftbuttontext) || StringUtils.isEmpty(rightbuttontext)){
			rightText.setVisibility(View.GONE);
			leftText.setVisibility(View.GONE);
		}
        
        TextView singleTextButton = (TextView) view.findViewById(R.id.single_button);
        singleTextButton.setText(singletext);
        singleTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if(null!=dialogClickListener){
                    dialogClickListener.confirm();
                }
            }
        });

        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        //dialog_width_percent  0.80
        if(context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            lp.width = DeviceInfoUtil.getScreenHeight(context) / 10 * 8;
        }else{
            lp.width = DeviceInfoUtil.getScreenWidth(context) / 10 * 8;
        }
        mWindow.setAttributes(lp);
        dialog.show();

    }
	

}
