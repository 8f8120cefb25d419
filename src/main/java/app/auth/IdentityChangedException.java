package app.auth;

import g.h.b.i.d_2;

public final class IdentityChangedException extends Exception {

    /**
     * Constructing one hands both ids to d_2.a() under fixed keys, even if it is never thrown.
     */
    public IdentityChangedException(String oldIdentityId, String newIdentityId) {
        super("IdentityChangedListener is called. old: " + oldIdentityId + ", new: " + newIdentityId);
        d_2 instance = d_2.a();
        instance.a.d("old_identity_id", oldIdentityId);
        instance.a.d("new_identity_id", newIdentityId);
    }

}
