package app.callbacks;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import nodeinfo.NodeInfoWrapper;
import viewsupport.AccessibilityDelegateBase;
import widget.LabelTextView;

/**
 * Fills a TextInputLayout's accessibility node from its text, hint, placeholder, counter, error
 * and end icon.
 */
public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        View.AccessibilityDelegate platform = this.platformDelegate;
        AccessibilityNodeInfo info = nodeInfo.info;
        platform.onInitializeAccessibilityNodeInfo(host, info);
        TextInputLayout layout = this.inputLayout;
        EditText editText = layout.getEditText();
        CharSequence text;
        if(editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }

        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholder = layout.getPlaceholderText();
        int counterMaxLength = layout.getCounterMaxLength();
        CharSequence counterOverflow = layout.getCounterOverflowDescription();
        // text is null when the layout has no EditText, and isEmpty treats that as empty.
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hasHint;
        if(!hintEmpty) {
            hasHint = true;
        } else {
            hasHint = false;
        }

        boolean hintExpanded = layout.N0;
        boolean hasError;
        if(!TextUtils.isEmpty(error)) {
            hasError = true;
        } else {
            hasError = false;
        }

        boolean showError;
        if(!hasError && TextUtils.isEmpty(counterOverflow)) {
            showError = false;
        } else {
            showError = true;
        }

        String hintText;
        if(hasHint) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }

        final DialogButtonListener startLayout = layout.u;
        View prefixView = startLayout.labelView;
        // Visibility 0 is VISIBLE. Traversal follows the label view when it is visible, otherwise
        // the icon view.
        if(prefixView.getVisibility() == 0) {
            info.setLabelFor(startLayout.labelView);
            info.setTraversalAfter(startLayout.labelView);
        } else {
            info.setTraversalAfter(startLayout.iconView);
        }

        // Spoken text falls back in order: typed text, then hint, then placeholder. With hint
        // "Name", placeholder "Ann" and N0 false, the node reads "Name, Ann".
        if(!textEmpty) {
            nodeInfo.setText(text);
        } else if(!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            if(!hintExpanded && placeholder != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(hintText);
                builder.append(", ");
                builder.append(placeholder);
                nodeInfo.setText(builder.toString());
            }
        } else if(placeholder != null) {
            nodeInfo.setText(placeholder);
        }

        if(!TextUtils.isEmpty(hintText)) {
            // Before API 26 the node has no hint field, so the hint is folded into the text,
            // replacing what was set above. Typed "Bob" gives "Bob, Name".
            if(Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(hintText);
            } else {
                CharSequence combined;
                if(textEmpty) {
                    combined = hintText;
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(text);
                    builder.append(", ");
                    builder.append(hintText);
                    combined = builder.toString();
                }

                nodeInfo.setText(combined);
            }

            if(Build.VERSION.SDK_INT >= 26) {
                info.setShowingHintText(textEmpty);
            } else {
                // Property 4 marks the hint as shown in place of the text.
                nodeInfo.setBooleanProperty(4, textEmpty);
            }
        }

        int maxLength;
        // A max length is reported only when the text is exactly counterMaxLength long. Otherwise
        // -1 reports none.
        if(text != null && text.length() == counterMaxLength) {
            maxLength = counterMaxLength;
        } else {
            maxLength = -1;
        }

        info.setMaxTextLength(maxLength);
        // An explicit error wins over the counter-overflow description. With neither, no error is
        // set.
        if(showError) {
            CharSequence message;
            if(hasError) {
                message = error;
            } else {
                message = counterOverflow;
            }

            info.setError(message);
        }

        LabelTextView errorLabel = layout.C.errorLabel;
        // setLabelFor holds one view, so a non-null error label replaces the prefix label set
        // above.
        if(errorLabel != null) {
            info.setLabelFor(errorLabel);
        }

        layout.v.getEndIconDelegate().fillNodeInfo(nodeInfo);
    }

    @Override
    public final void onPopulateEvent(View host, AccessibilityEvent event) {
        super.onPopulateEvent(host, event);
        this.inputLayout.v.getEndIconDelegate().handleEvent(event);
    }
}
