package app.tutorial;

import androidx.lifecycle.LiveData;

import app.repository.Resource;

import i.p.p_2;
import i.p.r_2;
import i.p.s_2;

/**
 * Counterpart keyed on step state. On reaching step 3, it republishes any error the check-in
 * result already holds.
 */
public final class ErrorStateObserver<T> implements s_2 {
    public final p_2 target;
    public final ErrorLiveDataInitializer initializer;

    public ErrorStateObserver(p_2 liveData, ErrorLiveDataInitializer initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void d(Object obj) {
        Integer num = (Integer) obj;
        LiveData checkInResult = QrViewModel.getCheckInResult(this.initializer.this$0);
        Resource resource = checkInResult != null ? (Resource) checkInResult.d() : null;
        Throwable error = resource != null ? resource.error : null;
        if (error != null && num != null && num.intValue() == 3) {
            r_2 liveData = this.target;
            // The error is read again from the current result, so the value pushed reflects the
            // latest resource.
            LiveData checkInResult2 = QrViewModel.getCheckInResult(this.initializer.this$0);
            Throwable error2 = null;
            if (checkInResult2 != null) {
                Resource resource2 = (Resource) checkInResult2.d();
                if (resource2 != null) {
                    error2 = resource2.error;
                }
            }
            liveData.i(error2);
        }
    }
}
