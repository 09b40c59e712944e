// Stand-in for the coach-mark library's guide builder as the app names it (app.guide.GuideBuilder,
// used by app.workout.ActivityTask; library not served): a simple overlay. prepare() makes an image
// of the given drawable, setWidth/setHeight size it (dp), show() lays it over the activity's
// content, anchorTo(view) moves it onto that view; a tap on it removes it.
package app.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GuideBuilder {
    private final Activity activity;
    private final int drawableRes;
    private int widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    private ImageView overlay;

    public GuideBuilder(Activity activity, int drawableRes) {
        this.activity = activity;
        this.drawableRes = drawableRes;
    }

    private int px(int dp) {
        return dp < 0 ? dp : (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    public void setWidth(int widthDp) {
        this.widthDp = widthDp;
        applySize();
    }

    public void setHeight(int heightDp) {
        this.heightDp = heightDp;
        applySize();
    }

    private void applySize() {
        if (overlay != null && overlay.getLayoutParams() != null) {
            overlay.getLayoutParams().width = px(widthDp);
            overlay.getLayoutParams().height = px(heightDp);
            overlay.requestLayout();
        }
    }

    /** Makes the overlay image. */
    public void prepare() {
        overlay = new ImageView(activity);
        overlay.setImageResource(drawableRes);
        overlay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(px(widthDp), px(heightDp)));
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /** Lays the overlay over the activity's content. */
    public void show() {
        if (overlay == null) {
            prepare();
        }
        if (overlay.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) {
                content.addView(overlay);
                applySize();
            }
        }
    }

    /** Moves the overlay onto the anchor view (once both are laid out). */
    public void anchorTo(final View anchor) {
        if (overlay == null || anchor == null) {
            return;
        }
        overlay.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) overlay.getParent();
                if (parent == null) {
                    return;
                }
                int[] anchorAt = new int[2];
                int[] parentAt = new int[2];
                anchor.getLocationInWindow(anchorAt);
                parent.getLocationInWindow(parentAt);
                overlay.setX(anchorAt[0] - parentAt[0]);
                overlay.setY(anchorAt[1] - parentAt[1]);
            }
        });
    }

    private void dismiss() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
