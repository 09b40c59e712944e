/*
 * Binds menu exercise entries to rows that show a title and an icon, and colours the part of the
 * title matching searchQuery. The language saved in shared preferences decides whether the title
 * comes from the item itself or from translator. The icon is loaded by the bare file name taken
 * from menuIcon. Each row's container gets a ClickActionListener carrying its position, and
 * maxPosition records the furthest position bound so far.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.ixlevia.components.R;
import com.ixlevia.components.model.MenuExerciseDetails;
import events.DateChangeListener;
import listeners.ClickActionListener;
import storage.LanguageTranslator;

import java.util.LinkedList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MenuAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * A null query turns highlighting off; matching ignores case.
     */
    public String searchQuery;
    public LinkedList items;
    public int maxPosition;
    public DateChangeListener listener;
    /**
     * Must be set before binding, since it supplies both the preferences and the image-loading
     * context.
     */
    public Context context;
    public LanguageTranslator translator;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this, 0));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof MenuItemViewHolder) {
            MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
            MenuExerciseDetails menuItem = (MenuExerciseDetails) this.items.get(position);
            Context context = this.context;
            SharedPreferences prefs = context.getSharedPreferences("ID_STORAGE", 0);
            // When no language is saved this yields "", which is not "en", so the title goes
            // through the translator.
            String languageCode = prefs.getString("language", "");

            if (languageCode.equalsIgnoreCase("en")) {
                menuHolder.titleText.setText(menuItem.menuName);
            } else {
                String translated = translator.getMenuName(languageCode, menuItem.menuId);
                menuHolder.titleText.setText(translated);
            }

            // Example: "icons/run.png" becomes "run.png" and then "run". A path without '/' keeps
            // the whole string, because lastIndexOf gives -1 and the substring starts at 0.
            String icon = menuItem.menuIcon.substring(menuItem.menuIcon.lastIndexOf('/') + 1);
            // A dot at index 0 is not treated as an extension, so ".png" stays ".png".
            String iconName = icon.indexOf(".") > 0 ? icon.substring(0, icon.lastIndexOf(".")) : icon;

            AppUtils.loadImage(context, menuHolder.iconView, iconName);

            // Highlight the part of the title matching the search query.
            // The match is searched in the displayed (possibly translated) text, which the span is
            // applied to.
            String loweredTitle = menuHolder.titleText.getText().toString().toLowerCase();
            if (loweredTitle != null && this.searchQuery != null && loweredTitle.contains(this.searchQuery.toLowerCase())) {
                // Only the first occurrence is coloured; with the title "push ups" and the query
                // "up", start is 5 and end is 7.
                int start = loweredTitle.indexOf(this.searchQuery.toLowerCase());
                int end = this.searchQuery.length() + start;
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(menuHolder.titleText.getText());
                int color = -65536;
                // Any exception from setSpan is ignored, and the title is still reset from the
                // spannable, uncoloured.
                try {
                    spannable.setSpan(new ForegroundColorSpan(color), start, end, 33);
                } catch (Exception e) {
                }
                menuHolder.titleText.setText(spannable);
            }

            ClickActionListener clickListener = new ClickActionListener(position, 1, this);
            // The listener captures the position at bind time rather than looking it up on click.
            menuHolder.containerView.setOnClickListener(clickListener);
            if (position > this.maxPosition) this.maxPosition = position;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_exercise, parent, false);
        MenuItemViewHolder holder = new MenuItemViewHolder(view);
		holder.iconView = view.findViewById(R.id.exercise_icon);
		holder.titleText = view.findViewById(R.id.exercise_title);
		holder.containerView = view.findViewById(R.id.top_divider);
        return holder;
    }
}
