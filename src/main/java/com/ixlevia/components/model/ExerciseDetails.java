/*
 * Stores one exercise of a routine day as a row of the Room table exercise_details, keyed by
 * exerciseId. Every value is a public field with its own column of the same name, and all of them
 * are text except the Long exDetailsId. Besides twenty-two base fields, it keeps a menuName and
 * tips pair for each of seventeen suffixes. Room builds the objects it reads through the one
 * constructor not marked @Ignore, which takes all fifty-six fields. The other two constructors
 * serve code that leaves the suffixed pairs null or fills fields later through setters.
 */
package com.ixlevia.components.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room creates the table under this name from the fields below; renaming the table, or adding,
 * removing or renaming a column, changes the schema, which needs a higher database version and a
 * migration.
 */
@Entity(tableName = "exercise_details")
public class ExerciseDetails {

    /**
     * As the sole primary key, exerciseId allows only one row per exercise id, whatever its
     * routine or day; the column is NOT NULL, so objects from the empty constructor need
     * setExerciseId before they are saved.
     */
    @NonNull
    @PrimaryKey
    public String exerciseId;

    @ColumnInfo(name = "order")
    public String order;

    /**
     * Boxed so the column can hold NULL; it is the only non-String field and is not the key.
     */
    @ColumnInfo(name = "exDetailsId")
    public Long exDetailsId;

    /**
     * routineId and dayId name the owning routine and day, but no foreign key is declared, so Room
     * does not check that either exists.
     */
    @ColumnInfo(name = "routineId")
    public String routineId;

    @ColumnInfo(name = "dayId")
    public String dayId;

    /**
     * reps, sets and the time, calorie and rest fields below are text columns, so SQL comparisons
     * on them are string comparisons, where '9' > '10'.
     */
    @ColumnInfo(name = "reps")
    public String reps;

    @ColumnInfo(name = "isEachSide")
    public String isEachSide;

    @ColumnInfo(name = "sets")
    public String sets;

    @ColumnInfo(name = "timePerset")
    public String timePerset;

    @ColumnInfo(name = "calorieBurn")
    public String calorieBurn;

    @ColumnInfo(name = "resttimePerset")
    public String resttimePerset;

    @ColumnInfo(name = "resttimeAfterex")
    public String resttimeAfterex;

    @ColumnInfo(name = "menuName")
    public String menuName;

    @ColumnInfo(name = "tips")
    public String tips;

    @ColumnInfo(name = "youtubeUrl")
    public String youtubeUrl;

    @ColumnInfo(name = "warnings")
    public String warnings;

    @ColumnInfo(name = "displayId")
    public String displayId;

    @ColumnInfo(name = "visibility")
    public String visibility;

    /**
     * forDate is text; range filters or sorting on it in SQL only work when every writer uses one
     * sortable format.
     */
    @ColumnInfo(name = "forDate")
    public String forDate;

    @ColumnInfo(name = "menuIcon")
    public String menuIcon;

    @ColumnInfo(name = "dayName")
    public String dayName;

    /**
     * recordStatus exists only in this class; ExerciseResponse has no matching field, so it has to
     * be set separately.
     */
    @ColumnInfo(name = "recordStatus")
    public String recordStatus;

    /**
     * From here on, fields come in menuName and tips pairs, one pair per suffix, each with its own
     * nullable column; the twenty-two-argument and empty constructors leave all of them null.
     */
    @ColumnInfo(name = "menuNameHi")
    public String menuNameHi;

    @ColumnInfo(name = "tipsHi")
    public String tipsHi;

    @ColumnInfo(name = "menuNameAr")
    public String menuNameAr;

    @ColumnInfo(name = "tipsAr")
    public String tipsAr;

    @ColumnInfo(name = "menuNameNl")
    public String menuNameNl;

    @ColumnInfo(name = "tipsNl")
    public String tipsNl;

    @ColumnInfo(name = "menuNameEs")
    public String menuNameEs;

    @ColumnInfo(name = "tipsEs")
    public String tipsEs;

    @ColumnInfo(name = "menuNameFr")
    public String menuNameFr;

    @ColumnInfo(name = "tipsFr")
    public String tipsFr;

    /**
     * menuNameId and tipsId are another suffixed pair like their neighbours, text columns and not
     * identifiers.
     */
    @ColumnInfo(name = "menuNameId")
    public String menuNameId;

    @ColumnInfo(name = "tipsId")
    public String tipsId;

    @ColumnInfo(name = "menuNameIt")
    public String menuNameIt;

    @ColumnInfo(name = "tipsIt")
    public String tipsIt;

    @ColumnInfo(name = "menuNameJa")
    public String menuNameJa;

    @ColumnInfo(name = "tipsJa")
    public String tipsJa;

    @ColumnInfo(name = "menuNameKo")
    public String menuNameKo;

    @ColumnInfo(name = "tipsKo")
    public String tipsKo;

    @ColumnInfo(name = "menuNamePl")
    public String menuNamePl;

    @ColumnInfo(name = "tipsPl")
    public String tipsPl;

    @ColumnInfo(name = "menuNameUk")
    public String menuNameUk;

    @ColumnInfo(name = "tipsUk")
    public String tipsUk;

    @ColumnInfo(name = "menuNameRu")
    public String menuNameRu;

    @ColumnInfo(name = "tipsRu")
    public String tipsRu;

    @ColumnInfo(name = "menuNameZh")
    public String menuNameZh;

    @ColumnInfo(name = "tipsZh")
    public String tipsZh;

    @ColumnInfo(name = "menuNameVi")
    public String menuNameVi;

    @ColumnInfo(name = "tipsVi")
    public String tipsVi;

    @ColumnInfo(name = "menuNameDe")
    public String menuNameDe;

    @ColumnInfo(name = "tipsDe")
    public String tipsDe;

    @ColumnInfo(name = "menuNameRo")
    public String menuNameRo;

    @ColumnInfo(name = "tipsRo")
    public String tipsRo;

    @ColumnInfo(name = "menuNameHe")
    public String menuNameHe;

    @ColumnInfo(name = "tipsHe")
    public String tipsHe;

    @Ignore
    public ExerciseDetails(Long exDetailsId, String routineId, String dayId, String exerciseId, String reps, String isEachSide, String sets, String timePerset, String calorieBurn, String resttimePerset, String resttimeAfterex, String order, String menuName, String tips, String youtubeUrl, String warnings, String displayId, String visibility, String forDate, String menuIcon, String dayName, String recordStatus) {
        this.exDetailsId = exDetailsId;
        this.routineId = routineId;
        this.dayId = dayId;
        // exerciseId comes fourth among the arguments although it is the key; because every
        // parameter but the first is a String, swapped arguments compile without warning.
        this.exerciseId = exerciseId;
        this.reps = reps;
        this.isEachSide = isEachSide;
        this.sets = sets;
        this.timePerset = timePerset;
        this.calorieBurn = calorieBurn;
        this.resttimePerset = resttimePerset;
        this.resttimeAfterex = resttimeAfterex;
        this.order = order;
        this.menuName = menuName;
        this.tips = tips;
        this.youtubeUrl = youtubeUrl;
        this.warnings = warnings;
        this.displayId = displayId;
        this.visibility = visibility;
        this.forDate = forDate;
        this.menuIcon = menuIcon;
        this.dayName = dayName;
        this.recordStatus = recordStatus;
    }

    /**
     * Also hidden from Room; exerciseId stays null until setExerciseId is called.
     */
    @Ignore
    public ExerciseDetails() {
    }

    /**
     * Room's constructor for reading rows: it matches each parameter to the field of the same
     * name, so renaming a parameter away from its field makes the Room build fail. The first
     * twenty-two parameters keep the order of the shorter constructor.
     */
    public ExerciseDetails(Long exDetailsId, String routineId, String dayId, String exerciseId, String reps, String isEachSide, String sets, String timePerset, String calorieBurn, String resttimePerset, String resttimeAfterex, String order, String menuName, String tips, String youtubeUrl, String warnings, String displayId, String visibility, String forDate, String menuIcon, String dayName, String recordStatus, String menuNameHi, String tipsHi, String menuNameAr, String tipsAr, String menuNameNl, String tipsNl, String menuNameEs, String tipsEs, String menuNameFr, String tipsFr, String menuNameId, String tipsId, String menuNameIt, String tipsIt, String menuNameJa, String tipsJa, String menuNameKo, String tipsKo, String menuNamePl, String tipsPl, String menuNameUk, String tipsUk, String menuNameRu, String tipsRu, String menuNameZh, String tipsZh, String menuNameVi, String tipsVi, String menuNameDe, String tipsDe, String menuNameRo, String tipsRo, String menuNameHe, String tipsHe) {
        this.exDetailsId = exDetailsId;
        this.routineId = routineId;
        this.dayId = dayId;
        this.exerciseId = exerciseId;
        this.reps = reps;
        this.isEachSide = isEachSide;
        this.sets = sets;
        this.timePerset = timePerset;
        this.calorieBurn = calorieBurn;
        this.resttimePerset = resttimePerset;
        this.resttimeAfterex = resttimeAfterex;
        this.order = order;
        this.menuName = menuName;
        this.tips = tips;
        this.youtubeUrl = youtubeUrl;
        this.warnings = warnings;
        this.displayId = displayId;
        this.visibility = visibility;
        this.forDate = forDate;
        this.menuIcon = menuIcon;
        this.dayName = dayName;
        this.recordStatus = recordStatus;
        // The suffixed pairs follow in the order Hi, Ar, Nl, Es, Fr, Id, It, Ja, Ko, Pl, Uk, Ru,
        // Zh, Vi, De, Ro, He, with name before tips in each pair.
        this.menuNameHi = menuNameHi;
        this.tipsHi = tipsHi;
        this.menuNameAr = menuNameAr;
        this.tipsAr = tipsAr;
        this.menuNameNl = menuNameNl;
        this.tipsNl = tipsNl;
        this.menuNameEs = menuNameEs;
        this.tipsEs = tipsEs;
        this.menuNameFr = menuNameFr;
        this.tipsFr = tipsFr;
        this.menuNameId = menuNameId;
        this.tipsId = tipsId;
        this.menuNameIt = menuNameIt;
        this.tipsIt = tipsIt;
        this.menuNameJa = menuNameJa;
        this.tipsJa = tipsJa;
        this.menuNameKo = menuNameKo;
        this.tipsKo = tipsKo;
        this.menuNamePl = menuNamePl;
        this.tipsPl = tipsPl;
        this.menuNameUk = menuNameUk;
        this.tipsUk = tipsUk;
        this.menuNameRu = menuNameRu;
        this.tipsRu = tipsRu;
        this.menuNameZh = menuNameZh;
        this.tipsZh = tipsZh;
        this.menuNameVi = menuNameVi;
        this.tipsVi = tipsVi;
        this.menuNameDe = menuNameDe;
        this.tipsDe = tipsDe;
        this.menuNameRo = menuNameRo;
        this.tipsRo = tipsRo;
        this.menuNameHe = menuNameHe;
        this.tipsHe = tipsHe;
    }

    /**
     * Getters return the stored field as is, with no fallback: an unset suffixed value comes back
     * null, not the base menuName or tips.
     */
    public String getCalorieBurn() {
        return calorieBurn;
    }

    public String getDayId() {
        return dayId;
    }

    public String getDayName() {
        return dayName;
    }

    public String getDisplayId() {
        return displayId;
    }

    /**
     * Unboxing the result into a long throws a NullPointerException when the column held NULL.
     */
    public Long getExDetailsId() {
        return exDetailsId;
    }

    /**
     * Non-null for objects Room reads, since the column is NOT NULL; null on an empty-constructed
     * object that has not yet been given a key.
     */
    public String getExerciseId() {
        return exerciseId;
    }

    public String getForDate() {
        return forDate;
    }

    public String getIsEachSide() {
        return isEachSide;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * Suffixed getters and setters are listed alphabetically by suffix, not in the constructor's
     * order.
     */
    public String getMenuNameAr() {
        return menuNameAr;
    }

    public String getMenuNameDe() {
        return menuNameDe;
    }

    public String getMenuNameEs() {
        return menuNameEs;
    }

    public String getMenuNameFr() {
        return menuNameFr;
    }

    public String getMenuNameHe() {
        return menuNameHe;
    }

    public String getMenuNameHi() {
        return menuNameHi;
    }

    /**
     * Returns the menuName value for the Id suffix, not a menu identifier.
     */
    public String getMenuNameId() {
        return menuNameId;
    }

    public String getMenuNameIt() {
        return menuNameIt;
    }

    public String getMenuNameJa() {
        return menuNameJa;
    }

    public String getMenuNameKo() {
        return menuNameKo;
    }

    public String getMenuNameNl() {
        return menuNameNl;
    }

    public String getMenuNamePl() {
        return menuNamePl;
    }

    public String getMenuNameRo() {
        return menuNameRo;
    }

    public String getMenuNameRu() {
        return menuNameRu;
    }

    public String getMenuNameUk() {
        return menuNameUk;
    }

    public String getMenuNameVi() {
        return menuNameVi;
    }

    public String getMenuNameZh() {
        return menuNameZh;
    }

    /**
     * A Comparator on this text compares strings, so '10' precedes '2'; parse to an int for
     * numeric order.
     */
    public String getOrder() {
        return order;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    /**
     * Text as stored; Integer.parseInt on it throws NumberFormatException when the stored value is
     * not a plain number.
     */
    public String getReps() {
        return reps;
    }

    public String getResttimeAfterex() {
        return resttimeAfterex;
    }

    public String getResttimePerset() {
        return resttimePerset;
    }

    public String getRoutineId() {
        return routineId;
    }

    public String getSets() {
        return sets;
    }

    public String getTimePerset() {
        return timePerset;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsAr() {
        return tipsAr;
    }

    public String getTipsDe() {
        return tipsDe;
    }

    public String getTipsEs() {
        return tipsEs;
    }

    public String getTipsFr() {
        return tipsFr;
    }

    public String getTipsHe() {
        return tipsHe;
    }

    public String getTipsHi() {
        return tipsHi;
    }

    public String getTipsId() {
        return tipsId;
    }

    public String getTipsIt() {
        return tipsIt;
    }

    public String getTipsJa() {
        return tipsJa;
    }

    public String getTipsKo() {
        return tipsKo;
    }

    public String getTipsNl() {
        return tipsNl;
    }

    public String getTipsPl() {
        return tipsPl;
    }

    public String getTipsRo() {
        return tipsRo;
    }

    public String getTipsRu() {
        return tipsRu;
    }

    public String getTipsUk() {
        return tipsUk;
    }

    public String getTipsVi() {
        return tipsVi;
    }

    public String getTipsZh() {
        return tipsZh;
    }

    /**
     * visibility is free text; nothing in this class limits it to a set of values.
     */
    public String getVisibility() {
        return visibility;
    }

    public String getWarnings() {
        return warnings;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Setters only assign one field; the change stays in memory until the object is saved through
     * Room, and no related field is kept in step.
     */
    public void setCalorieBurn(String calorieBurn) {
        this.calorieBurn = calorieBurn;
    }

    /**
     * Changing dayId leaves dayName and routineId as they were; they have to be updated together
     * when the exercise moves.
     */
    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    /**
     * Accepts null, which Room saves as NULL in this column.
     */
    public void setExDetailsId(Long exDetailsId) {
        this.exDetailsId = exDetailsId;
    }

    /**
     * Changes the primary key, so a later Room update matches a different row, or none, and an
     * insert may collide with another exercise's row.
     */
    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setForDate(String forDate) {
        this.forDate = forDate;
    }

    public void setIsEachSide(String isEachSide) {
        this.isEachSide = isEachSide;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Each suffixed setter changes one column; setting a menuName value does not touch the tips of
     * the same suffix.
     */
    public void setMenuNameAr(String menuNameAr) {
        this.menuNameAr = menuNameAr;
    }

    public void setMenuNameDe(String menuNameDe) {
        this.menuNameDe = menuNameDe;
    }

    public void setMenuNameEs(String menuNameEs) {
        this.menuNameEs = menuNameEs;
    }

    public void setMenuNameFr(String menuNameFr) {
        this.menuNameFr = menuNameFr;
    }

    public void setMenuNameHe(String menuNameHe) {
        this.menuNameHe = menuNameHe;
    }

    public void setMenuNameHi(String menuNameHi) {
        this.menuNameHi = menuNameHi;
    }

    public void setMenuNameId(String menuNameId) {
        this.menuNameId = menuNameId;
    }

    public void setMenuNameIt(String menuNameIt) {
        this.menuNameIt = menuNameIt;
    }

    public void setMenuNameJa(String menuNameJa) {
        this.menuNameJa = menuNameJa;
    }

    public void setMenuNameKo(String menuNameKo) {
        this.menuNameKo = menuNameKo;
    }

    public void setMenuNameNl(String menuNameNl) {
        this.menuNameNl = menuNameNl;
    }

    public void setMenuNamePl(String menuNamePl) {
        this.menuNamePl = menuNamePl;
    }

    public void setMenuNameRo(String menuNameRo) {
        this.menuNameRo = menuNameRo;
    }

    public void setMenuNameRu(String menuNameRu) {
        this.menuNameRu = menuNameRu;
    }

    public void setMenuNameUk(String menuNameUk) {
        this.menuNameUk = menuNameUk;
    }

    public void setMenuNameVi(String menuNameVi) {
        this.menuNameVi = menuNameVi;
    }

    public void setMenuNameZh(String menuNameZh) {
        this.menuNameZh = menuNameZh;
    }

    /**
     * Stored verbatim, so '07' and '7' count as different values in equality checks and queries.
     */
    public void setOrder(String order) {
        this.order = order;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setResttimeAfterex(String resttimeAfterex) {
        this.resttimeAfterex = resttimeAfterex;
    }

    public void setResttimePerset(String resttimePerset) {
        this.resttimePerset = resttimePerset;
    }

    public void setRoutineId(String routineId) {
        this.routineId = routineId;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setTimePerset(String timePerset) {
        this.timePerset = timePerset;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsAr(String tipsAr) {
        this.tipsAr = tipsAr;
    }

    public void setTipsDe(String tipsDe) {
        this.tipsDe = tipsDe;
    }

    public void setTipsEs(String tipsEs) {
        this.tipsEs = tipsEs;
    }

    public void setTipsFr(String tipsFr) {
        this.tipsFr = tipsFr;
    }

    public void setTipsHe(String tipsHe) {
        this.tipsHe = tipsHe;
    }

    public void setTipsHi(String tipsHi) {
        this.tipsHi = tipsHi;
    }

    public void setTipsId(String tipsId) {
        this.tipsId = tipsId;
    }

    public void setTipsIt(String tipsIt) {
        this.tipsIt = tipsIt;
    }

    public void setTipsJa(String tipsJa) {
        this.tipsJa = tipsJa;
    }

    public void setTipsKo(String tipsKo) {
        this.tipsKo = tipsKo;
    }

    public void setTipsNl(String tipsNl) {
        this.tipsNl = tipsNl;
    }

    public void setTipsPl(String tipsPl) {
        this.tipsPl = tipsPl;
    }

    public void setTipsRo(String tipsRo) {
        this.tipsRo = tipsRo;
    }

    public void setTipsRu(String tipsRu) {
        this.tipsRu = tipsRu;
    }

    public void setTipsUk(String tipsUk) {
        this.tipsUk = tipsUk;
    }

    public void setTipsVi(String tipsVi) {
        this.tipsVi = tipsVi;
    }

    public void setTipsZh(String tipsZh) {
        this.tipsZh = tipsZh;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    /**
     * Stored as given; no link format is checked or rewritten here.
     */
    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
}
