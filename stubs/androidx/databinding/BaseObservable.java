// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-runtime is
// not on Maven Central); written from what the app's generated binding classes call.
package androidx.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link Observable} that keeps its property-change callbacks and tells them of changes.
 */
public class BaseObservable implements Observable {
    /** Calls {@link OnPropertyChangedCallback#onPropertyChanged} with the sender and property id. */
    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>
            NOTIFIER = new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                        int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    /** Registered callbacks; created on the first registration. */
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(NOTIFIER);
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** Tells every callback that all properties changed (property id 0, {@code BR._all}). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /**
     * Tells every callback that one property changed.
     *
     * @param fieldId the BR id of the property
     */
    public void notifyPropertyChanged(int fieldId) {
        @Nullable CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
