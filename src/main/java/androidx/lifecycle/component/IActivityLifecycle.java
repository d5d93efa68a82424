package androidx.lifecycle.component;

/**
 * The type of an activity's lifecycle proxy, as ActivityProxyRegistry hands it out.
 */
public interface IActivityLifecycle {
}
