// Stand-in for the rating-dialog library's builder settings under the obfuscated name H1.a_2 (rating
// library not served; RoutinesFragment fills it): a title, b "maybe later" button, c "never" button,
// d store address opened for a good rating, e feedback-form title, f its submit button, g its cancel
// button, h its hint, k the feedback listener, l sessions between prompts, m star threshold.
package H1;

public class a_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public FormListener k;
    public int l = 1;
    public float m = 1f;

    /** Gets the text the user sent through the feedback form. */
    public interface FormListener {
        void onFormSubmitted(String feedback);
    }
}
