/*
 * Checks the data a fresh install holds, read directly through SchemaDao and LanguageTranslator
 * without any screen: the days of every routine, the exercises of each day with their stretches
 * first, a saved reorder, the order of menu categories and exercises, and translated names and
 * tips.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import app.database.SchemaDao;

import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;
import com.ixlevia.components.model.MenuExerciseDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class SeedDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallHoldsTheDaysOfEveryRoutine() {
        SchemaDao days = new SchemaDao(app, 1);
        for (String routine : new String[]{"1525", "1526", "1527"}) {
            LinkedList<DaysDetails> list = days.getDaysByRoutine(routine);
            assertTrue(list.size() > 1);
            for (int i = 0; i < list.size(); i++) {
                DaysDetails day = list.get(i);
                assertEquals("Day " + (i + 1), day.dayName);
                assertEquals(day.totalCount, day.tempTotalCount);
                assertEquals("0", day.tempCompletedCount);
                assertEquals("", day.breakDayCompleteStatus);
            }
            // Each of the three routines has at least one day with no exercises.
            assertTrue(list.stream().anyMatch(d -> d.totalCount.equals("0")));
        }
        for (int routine = 1528; routine <= 1547; routine++) {
            LinkedList<DaysDetails> list = days.getDaysByRoutine(String.valueOf(routine));
            if (routine == 1533) {
                assertTrue(list.isEmpty());
            } else {
                assertEquals(1, list.size());
                // Each single day's id is its routine id plus 737, e.g. 1546 + 737 = 2283, the day
                // WorkoutTest uses.
                assertEquals(String.valueOf(routine + 737), list.get(0).dayId);
            }
        }
        // Nothing is completed on a fresh install, so the percent is exactly 0.
        assertEquals(0.0, days.getRoutineCompletionPercent("1525"), 0.0);
    }

    @Test
    public void everyExerciseDayHasItsStretchesFirst() {
        LanguageTranslator translator = new LanguageTranslator(app);
        SchemaDao days = new SchemaDao(app, 1);
        for (int routine = 1525; routine <= 1547; routine++) {
            for (DaysDetails day : (LinkedList<DaysDetails>) days.getDaysByRoutine(String.valueOf(routine))) {
                LinkedList<ExerciseDetails> all = translator.getExercises(day.routineId, day.dayId);
                LinkedList<ExerciseDetails> workout = translator.getExercisesWithoutStretching(day.routineId, day.dayId);
                assertEquals(Integer.parseInt(day.totalCount), all.size());
                if (all.isEmpty()) {
                    assertTrue(workout.isEmpty());
                    continue;
                }
                // At least the four stretches plus one exercise.
                assertTrue(all.size() >= 5);
                // Compared by exDetailsId in order: dropping the first four of the full list gives
                // exactly the list without stretching.
                assertEquals(all.subList(4, all.size()).stream().map(e -> e.exDetailsId).toList(),
                        workout.stream().map(e -> e.exDetailsId).toList());
                // getStretchingExercises returns as many entries as the full day.
                assertEquals(all.size(), translator.getStretchingExercises(day.routineId, day.dayId).size());
                for (ExerciseDetails e : all) {
                    assertEquals(day.routineId, e.routineId);
                    // displayId "1" marks a timed exercise needing a positive timePerset; any
                    // other value needs positive reps.
                    if (e.displayId.equals("1")) {
                        assertTrue(Integer.parseInt(e.timePerset) > 0);
                    } else {
                        assertTrue(Integer.parseInt(e.reps) > 0);
                    }
                }
            }
        }
    }

    @Test
    public void aMovedExerciseKeepsItsNewPlace() {
        LanguageTranslator translator = new LanguageTranslator(app);
        LinkedList<ExerciseDetails> day = translator.getExercises("1525", "1");
        ExerciseDetails last = day.getLast();
        translator.updateOrder(0, last.exDetailsId);
        LinkedList<ExerciseDetails> reordered = translator.getExercises("1525", "1");
        assertEquals(last.exDetailsId, reordered.getFirst().exDetailsId);
        assertEquals(last.exDetailsId, translator.getExerciseById(String.valueOf(last.exDetailsId)).getFirst().exDetailsId);
    }

    @Test
    public void menuCategoriesComeFirstInOrderWithTheirExercises() {
        SchemaDao menu = new SchemaDao(app, 2);
        Cursor categories = menu.db.query("menudetails", menu.columns, "parent_id = 0", null, null, null, "order_id ASC");
        int expectedId = 1;
        while (categories.moveToNext()) {
            MenuExerciseDetails category = SchemaDao.toMenuExercise(categories);
            assertEquals(Long.valueOf(expectedId++), category.ciId);
            // Children are selected by the category's menuId through its parent_id.
            Cursor children = menu.db.query("menudetails", menu.columns, "parent_id = " + category.menuId, null, null, null, "order_id ASC");
            assertTrue(children.getCount() > 0);
            children.close();
        }
        categories.close();
        // expectedId ends one past the category count, so this needs at least two categories.
        assertTrue(expectedId > 2);
        LinkedList<MenuExerciseDetails> exercises = menu.getMenuExercises();
        assertTrue(exercises.stream().noneMatch(e -> e.parentId.equals("0")));
        for (int i = 1; i < exercises.size(); i++) {
            // Strictly rising, so two exercises sharing a rowOrder also fail.
            assertTrue(Integer.parseInt(exercises.get(i - 1).rowOrder) < Integer.parseInt(exercises.get(i).rowOrder));
        }
    }

    @Test
    public void anExerciseHasItsNameInEveryLanguage() {
        LanguageTranslator translator = new LanguageTranslator(app);
        assertEquals("Kniebeugen", translator.getMenuName("de", "201"));
        assertEquals("Squats", translator.getMenuName("en", "201"));
        // An empty language code gives the English name, the same as "en".
        assertEquals("Squats", translator.getMenuName("", "201"));
        for (ExerciseDetails e : translator.getExercises("1527", "201")) {
            for (String name : new String[]{e.menuNameHi, e.menuNameAr, e.menuNameNl, e.menuNameEs, e.menuNameFr,
                    e.menuNameId, e.menuNameIt, e.menuNameJa, e.menuNameKo, e.menuNamePl, e.menuNameUk, e.menuNameRu,
                    e.menuNameZh, e.menuNameVi, e.menuNameDe, e.menuNameRo, e.menuNameHe, e.tipsHi, e.tipsHe, e.tipsJa}) {
                assertTrue(name != null && !name.isEmpty());
            }
        }
    }
}
