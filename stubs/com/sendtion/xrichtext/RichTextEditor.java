/*
 * Stand-in for XRichText's RichTextEditor (com.sendtion.xrichtext), which no registry here serves.
 * Written from the project's caller (GooduploadActivity), not from the library's code: a ScrollView
 * holding text boxes and images in order. insertImage puts the image (a URL, shown with Picasso)
 * at the cursor of the last focused text box, splitting its text; buildEditData returns the text
 * and image blocks in display order. Tapping an image reports it to the click listener;
 * long-pressing it removes it and reports it to the delete listener.
 */
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    private final LinearLayout layout;
    private EditText lastFocus;
    private OnRtImageDeleteListener deleteListener;
    private OnRtImageClickListener clickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        EditText first = newEditText("");
        first.setHint("请输入内容");
        layout.addView(first);
        lastFocus = first;
    }

    private EditText newEditText(String text) {
        final EditText editText = new EditText(getContext());
        editText.setText(text);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocus = editText;
                }
            }
        });
        return editText;
    }

    /** Puts the image at the cursor, as wide as given (or as the editor, if that is wider). */
    public void insertImage(final String imagePath, int width) {
        int index = layout.indexOfChild(lastFocus);
        String text = lastFocus.getText().toString();
        int cursor = lastFocus.getSelectionStart();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        lastFocus.setText(text.substring(0, cursor));

        final ImageView imageView = new ImageView(getContext());
        imageView.setTag(imagePath);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRtImageClick(imagePath);
                }
            }
        });
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                layout.removeView(imageView);
                if (deleteListener != null) {
                    deleteListener.onRtImageDelete(imagePath);
                }
                return true;
            }
        });
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        layout.addView(imageView, index + 1,
                new LinearLayout.LayoutParams(Math.max(width, inner), LayoutParams.WRAP_CONTENT));
        Picasso.with(getContext()).load(imagePath).into(imageView);

        EditText after = newEditText(text.substring(cursor));
        layout.addView(after, index + 2);
        after.requestFocus();
        after.setSelection(0);
        lastFocus = after;
    }

    /** The text blocks (non-empty) and image blocks, in display order. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
                if (data.inputStr.isEmpty()) {
                    continue;
                }
            } else {
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        clickListener = listener;
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(String imagePath);
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
