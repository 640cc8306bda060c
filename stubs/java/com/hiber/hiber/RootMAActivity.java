// Stand-in for the outside UI framework class com.hiber.hiber.RootMAActivity, written from the app's callers.
package com.hiber.hiber;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.Toast;

import com.hiber.bean.RootProperty;
import com.hiber.impl.RootEventListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Activity base. It shows one RootFrag at a time in the container named by initProperty(): the
 * fragment class the launching Intent names (toFragActivity), else the first listed one. Other
 * fragments are hidden, not destroyed, and one instance per class is kept.
 */
public abstract class RootMAActivity extends Activity {

    private static final String EXTRA_FRAG = "com.hiber.frag";
    private static final String EXTRA_DATA = "com.hiber.data";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, RootEventListener> listeners = new HashMap<>();
    private RootProperty property;
    private RootFrag current;

    public abstract RootProperty initProperty();

    /** Called once the first fragment is shown. */
    public abstract void onNexts();

    /** Back not consumed by the shown fragment; true = consumed, false = default back. */
    public abstract boolean onBackClick();

    /** Runs before anything else in onCreate. */
    public void beforeAllFirst() {
    }

    /** Runs after the layout is set and bound, before the first fragment is shown. */
    public void initViewFinish(int mode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeAllFirst();
        property = initProperty();
        super.onCreate(property.isSaveInstanceState() ? savedInstanceState : null);
        if (property.isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        getWindow().setStatusBarColor(getColor(property.getColorStatusBar()));
        setContentView(property.getLayoutId());
        ButterKnife.bind(this);
        // mode: the subclasses only hand it on to super.
        initViewFinish(0);
        Class<?> first = (Class<?>) getIntent().getSerializableExtra(EXTRA_FRAG);
        show(first != null ? first : property.getFragmentClazzs()[0], false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first fragment's view exists only once onCreate has returned.
        current.next(getIntent().getSerializableExtra(EXTRA_DATA));
        onNexts();
    }

    @Override
    public void onBackPressed() {
        if (current != null && current.onBackPresss()) {
            return;
        }
        // A fragment that consumes back and stays (HomeFrag closing its PIN box) ends it here; one
        // that closes the app still leaves the activity's own back (HomeActivity's logout) to run.
        if (current != null && current.onBackPressed() && !isFinishing()) {
            return;
        }
        if (!onBackClick()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows fragment class `to` (a new instance when reload is set or none exists yet) after ms
     * ms, hands it data through onNexts, and removes the fragments of the classes in remove.
     */
    public void toFrag(Class<?> from, Class<?> to, Object data, boolean reload, int ms, Class<?>... remove) {
        later(ms, () -> show(to, reload, remove).next(data));
    }

    public void toFragActivity(Class<?> from, Class<?> act, Class<?> frag, Object data, boolean finish) {
        toFragActivity(from, act, frag, data, finish, false, 0);
    }

    /**
     * Starts activity act showing fragment frag first, after ms ms; finish closes this activity.
     * The stand-in gives the second boolean no effect (every caller passes true and finishes).
     */
    public void toFragActivity(Class<?> from, Class<?> act, Class<?> frag, Object data, boolean finish,
                               boolean b, int ms) {
        later(ms, () -> {
            Intent intent = new Intent(this, act).putExtra(EXTRA_FRAG, frag);
            if (data instanceof Serializable) {
                intent.putExtra(EXTRA_DATA, (Serializable) data);
            }
            startActivity(intent);
            if (finish) {
                finish();
            }
        });
    }

    public <T> void setEventListener(Class<T> clazz, RootEventListener<T> listener) {
        listeners.put(clazz, listener);
    }

    /** Delivers event to the listener set for its class, if any. */
    @SuppressWarnings("unchecked")
    void sendEvent(Object event) {
        RootEventListener listener = listeners.get(event.getClass());
        if (listener != null) {
            runOnUiThread(() -> listener.getData(event));
        }
    }

    public void toast(int resId, int ms) {
        toast(getString(resId), ms);
    }

    public void toast(String text, int ms) {
        runOnUiThread(() -> Toast.makeText(this, text, ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    private void later(int ms, Runnable r) {
        if (ms > 0) {
            handler.postDelayed(r, ms);
        } else {
            r.run();
        }
    }

    private RootFrag show(Class<?> to, boolean reload, Class<?>... remove) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        RootFrag target = (RootFrag) fm.findFragmentByTag(to.getName());
        if (current != null && current != target) {
            ft.hide(current);
        }
        if (target != null && reload) {
            ft.remove(target);
            target = null;
        }
        if (target == null) {
            target = (RootFrag) RootFrag.instantiate(this, to.getName());
            ft.add(property.getContainId(), target, to.getName());
        } else {
            ft.show(target);
        }
        for (Class<?> c : remove) {
            RootFrag old = (RootFrag) fm.findFragmentByTag(c.getName());
            if (old != null && old != target) {
                ft.remove(old);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        current = target;
        return target;
    }
}
