package app.tutorial;

import app.repository.Resource;

import i.p.p_2;
import i.p.s_2;

/**
 * Copies a check-in error into the target only while the step state is 3. At other steps the error
 * is dropped.
 */
public final class FailureStateObserver<T> implements s_2 {
    public final p_2 target;
    public final ErrorLiveDataInitializer initializer;

    public FailureStateObserver(p_2 liveData, ErrorLiveDataInitializer initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void d(Object obj) {
        Resource resource = (Resource) obj;
        if ((resource != null ? resource.error : null) != null) {
            Integer num = (Integer) this.initializer.this$0.stepState.d();
            if (num != null && num.intValue() == 3) {
                this.target.i(resource.error);
            }
        }
    }
}
