/*
 * Checks, under Robolectric, that ActivityProxyRegistry yields an instance of a named class and
 * null for an unknown name, returns null from getClassName for an unregistered key, and reports
 * isOA false for a plain Activity.
 */
package top.proxy.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityProxyRegistryTest {

    /**
     * Public and static with only the default constructor, so an instance can be made from its
     * name alone.
     */
    public static class Lifecycle implements IActivityLifecycle {
    }

    @Test
    public void getProxyMakesAnInstanceOfTheNamedClass() {
        // getName gives the binary name, with a dollar sign before Lifecycle.
        assertTrue(ActivityProxyRegistry.getProxy(Lifecycle.class.getName()) instanceof Lifecycle);
        assertNull(ActivityProxyRegistry.getProxy("top.proxy.edit.Missing"));
    }

    @Test
    public void getClassNameLooksUpTheRegisteredName() {
        // Every registered entry is a hidden string, so "" maps to "".
        assertEquals("", ActivityProxyRegistry.getClassName(""));
        // An unknown key is expected to give null, not an exception or an empty string.
        assertNull(ActivityProxyRegistry.getClassName("unregistered"));
    }

    @Test
    public void isOAIsFalseForAnUnregisteredActivity() {
        // get() without create() returns an Activity whose lifecycle methods have not run.
        assertFalse(ActivityProxyRegistry.isOA(Robolectric.buildActivity(Activity.class).get()));
    }
}
