package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.share.model.ShareContent;

/**
 * Stand-in for the Facebook SDK's share button (not rebuilt here): a click hands its content to
 * the stand-in share dialog.
 */
public class ShareButton extends Button {

    private ShareContent shareContent;

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareContent != null) {
                    ShareDialog.show((Activity) getContext(), shareContent);
                }
            }
        });
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }
}
