// Stand-in for androidx.lifecycle.ProcessLifecycleOwner under the obfuscated name androidx.lifecycle.B_2.
// B = the process owner (ProcessLifecycleOwner.get()); y = its lifecycle registry, y.a(observer) = addObserver.
package androidx.lifecycle;

public final class B_2 {

    public static final B_2 B = new B_2(ProcessLifecycleOwner.get());

    public final Registry y;

    private B_2(LifecycleOwner owner) {
        this.y = new Registry(owner.getLifecycle());
    }

    /** The process lifecycle, as the obfuscated code reaches it through field y. */
    public static final class Registry {

        public final Lifecycle lifecycle;

        Registry(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void a(LifecycleObserver observer) {
            lifecycle.addObserver(observer);
        }
    }
}
