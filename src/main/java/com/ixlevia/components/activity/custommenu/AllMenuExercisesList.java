/*
 * Lists menu exercises under a row of top-level menu buttons, with a search box. onCreate reads
 * the root rows of "menudetails" (parent_id 0) twice through SchemaDao: once as
 * MenuExerciseDetails sorted by name, which become one button each, and once as menu_id strings
 * sorted by order_id, which go into menuIds. Every menu exercise from SchemaDao is shown through a
 * MenuAdapter; the buttons, search box, clear button and adapter send their events to listener
 * objects built with this activity. The options menu, inflated only for English, opens the search
 * bar, and pausing hides the keyboard.
 */
package com.ixlevia.components.activity.custommenu;

import androidx.core.content.ContextCompat;
import events.DateChangeListener;

import listeners.ClickActionListener;
import listeners.MenuActionListener;

import app.workout.InputTextWatcher;

import app.ui.adapters.MenuAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.R;
import com.ixlevia.components.model.MenuExerciseDetails;

import app.database.SchemaDao;

import storage.LanguageTranslator;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import androidx.appcompat.app.ActionBar;

public class AllMenuExercisesList extends AppCompatActivity {
    public Toolbar toolbar;
    public ActionBar actionBar;
    /**
     * Raw list holding MenuExerciseDetails for the root menus, sorted by name; the button loop
     * casts each element back.
     */
    public LinkedList menuDetails = new LinkedList();
    public LinkedList exerciseItems = new LinkedList();
    public LanguageTranslator databaseHelper;
    /**
     * menu_id strings of the root menus in order_id order; left empty when the query throws.
     */
    public LinkedList menuIds = new LinkedList();
    public String routineId;
    public String dayId;
    public String type;
    public View rootView;
    public RecyclerView menuRecycler;
    public MenuAdapter menuAdapter;
    public SchemaDao menuDao;
    /**
     * One entry per root menu, in the same order as the buttons added to the container.
     */
    public final ArrayList<Button> menuButtons = new ArrayList<>();
    public final Handler uiHandler = new Handler();
    /**
     * Root menus are the rows whose parent_id equals this value; the first query below writes the
     * same 0 as a literal.
     */
    public static final int ROOT_PARENT_ID = 0;
    public boolean countingUp = false;
    public boolean countingDown = false;
    public int counterValue = 10;
    public boolean countingSteps = false;
    public TextView stepCountView;
    public TextView secondsCountView;
    public Button clearSearchButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyLocale(AllMenuExercisesList.this);
        setContentView(R.layout.activity_full_menu_list);
        this.clearSearchButton = findViewById(R.id.clearSearchButton);
        this.menuRecycler = findViewById(R.id.exerciseListRecycler);
        this.menuRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        this.menuDao = new SchemaDao(getApplicationContext(), 2);
        this.databaseHelper = new LanguageTranslator(getApplicationContext());

        // Load the top-level menus, sorted by name
        LinkedList menus = new LinkedList();
        SQLiteDatabase database = menuDao.db;
        // The clause has no placeholders, so the selection arguments are empty; an empty group-by
        // and null having apply no grouping. Unlike the id query below, a failure here is not
        // caught.
        Cursor cursor = database.query("menudetails", menuDao.columns, "parent_id = 0", new String[0], "", null, "menu_name ASC");
        if (cursor != null) {
            // For an empty result isAfterLast is already true after moveToFirst, so the loop adds
            // nothing and the menu list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                menus.add(SchemaDao.toMenuExercise(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        this.menuDetails = menus;
        this.exerciseItems = menuDao.getMenuExercises();


        // Optimize the RecyclerView
        this.menuRecycler.setHasFixedSize(true);
        // The cache size equals the number of exercises, so each row view, once built, stays
        // cached while scrolling; with no exercises the cache size is 0.
        this.menuRecycler.setItemViewCacheSize(this.exerciseItems.size());

        // Generate the list of menu ids
        LinkedList ids = new LinkedList();
        try {
            Cursor idCursor = menuDao.db.query("menudetails", new String[]{"menu_id"}, "parent_id = " + ROOT_PARENT_ID,
                    new String[0], "", null, "order_id ASC ");
            if (idCursor != null) {
                idCursor.moveToFirst();
                while (!idCursor.isAfterLast()) {
                    // The column index is found by name, which works because menu_id is the only
                    // column asked for.
                    ids.add(idCursor.getString(idCursor.getColumnIndex("menu_id")));
                    idCursor.moveToNext();
                }
                idCursor.close();
            }
        } catch (Exception e) {
            // A failed query leaves the id list empty
        }
        this.menuIds = ids;

        //Set up the action bar
        this.toolbar = findViewById(R.id.toolbarExerciseList);
        this.toolbar.setNavigationIcon(R.drawable.ic_custom_close);

        setSupportActionBar(this.toolbar);
        this.actionBar = getSupportActionBar();
        this.toolbar.setNavigationIcon(R.drawable.ic_custom_close);
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setHomeButtonEnabled(true);
        this.actionBar.setDisplayShowHomeEnabled(true);
        AppUtils.applyStatusBarToActivity(this);
        SharedPreferences prefData = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        this.routineId = prefData.getString("routineId", "");
        this.dayId = prefData.getString("dayId", "");
        this.type = prefData.getString("type", "");
        String stretching = prefData.getString("stretching", "");
        String routineBg = prefData.getString("routineBg", "");
        // The title is the day type from preferences, blank when the key is missing.
        getSupportActionBar().setTitle(this.type);
        this.rootView = findViewById(R.id.rootMenuContainer);
        LinearLayout buttonContainer = findViewById(R.id.mainMenuContainer);
        // Set Up Dynamic buttons
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dp are turned into pixels for the screen: at a density of 2.0, 35 dp gives 70 px of side
        // padding and 40 dp gives an 80 px height; the int cast drops any fraction.
        int leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f, getResources().getDisplayMetrics());
        int buttonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, getResources().getDisplayMetrics());
        Iterator menuItemsIterator = this.menuDetails.iterator();
        while (menuItemsIterator.hasNext()) {
            MenuExerciseDetails menuItem = (MenuExerciseDetails) menuItemsIterator.next();
            LinearLayout.LayoutParams menuButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight);

            Button menuButton  = new Button(this);
            // The menu's ciId becomes the view id, and that id is used both for the lookup below
            // and for the click listener.
            menuButton.setId(menuItem.ciId.intValue());
            final int buttonId = menuButton.getId();
            menuButton.setText(menuItem.menuName);
            menuButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.black_custom_buttons));
            menuButton.setTextColor(Color.parseColor("#FFFFFF"));
            // Left and right padding are density-scaled, while the bottom padding of 12 is raw
            // pixels.
            menuButton.setPadding(leftPadding, 0, leftPadding, 12);
            menuButton.setHeight(buttonHeight);
            buttonContainer.addView(menuButton, menuButtonParams);

            // findViewById returns the first view in the hierarchy with this id, which is the
            // button just added unless another view already carries that id.
            Button btn = findViewById(buttonId);
            this.menuButtons.add(btn);
            // onClickListener for the menu buttons
            btn.setOnClickListener(new ClickActionListener(buttonId, 0, this));
        }
        // Each text change in the search box goes to InputTextWatcher, built with this activity
        // and 2.
        EditText searchBox = findViewById(R.id.searchBox);
        searchBox.addTextChangedListener(new InputTextWatcher(this, 2));
        // The adapter's fields are set directly: items is the same list object as exerciseItems,
        // so changes made through either are seen by both, and maxPosition starts at NO_POSITION,
        // which is -1.
        MenuAdapter adapter = new MenuAdapter();
        adapter.maxPosition = RecyclerView.NO_POSITION;
        adapter.translator = this.databaseHelper;
        adapter.items = this.exerciseItems;
        adapter.context = getApplicationContext();
        this.menuAdapter = adapter;
        this.menuRecycler.setAdapter(this.menuAdapter);
        this.menuAdapter.listener = new DateChangeListener(this, 22);
        this.clearSearchButton.setOnClickListener(new MenuActionListener(this, 0));

    }

    /**
     * A window token is taken from the focused view, so with nothing focused there is no keyboard
     * to hide and the call is skipped.
     */
    public final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Clearing and then requesting focus leaves the box empty and ready for typing.
     */
    public void clearSearchText(View view){
        EditText searchBox = findViewById(R.id.searchBox);
        searchBox.getText().clear();
        searchBox.requestFocus();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hiding here keeps the soft keyboard from staying open over whatever screen comes next.
        hideKeyboard();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The language defaults to "en" when unset and is compared ignoring case; for any other
        // language no items are inflated, so the search bar cannot be opened from the menu.
        final String languageToLoad  = getApplicationContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("language", "en");
        if(languageToLoad.equalsIgnoreCase("en")){
            getMenuInflater().inflate(R.menu.menu_file, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        }
        else {
            // Any item other than home opens the search bar.
            LinearLayout searchBarBox = findViewById(R.id.searchBarBox);

            searchBarBox.setVisibility(View.VISIBLE);

            // The clicked item is hidden while the search bar is open, and the new navigation
            // listener replaces the toolbar's own up handling with MenuActionListener built with
            // this and 1.
            item.setVisible(false);
            this.toolbar.setNavigationIcon(R.drawable.ic_custom_close);
            this.toolbar.setNavigationOnClickListener(new MenuActionListener(this, 1));
            EditText searchBox = findViewById(R.id.searchBox);
            searchBox.getText().clear();
            searchBox.requestFocus();
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        }
        return super.onOptionsItemSelected(item);
    }
}
