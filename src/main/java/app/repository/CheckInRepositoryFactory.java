/*
 * Provider that builds a new CheckInRepository on each get call, from whatever database object
 * databaseProvider returns at that moment.
 */
package app.repository;

import javax.inject.Provider;

public final class CheckInRepositoryFactory implements Provider {

    public final Provider<app.assy.repository.CheckInRepository> databaseProvider;

    @Override
    public Object get() {
        return new CheckInRepository(databaseProvider.get());
    }

    public CheckInRepositoryFactory(Provider<app.assy.repository.CheckInRepository> databaseProvider) {
        super();
        this.databaseProvider = databaseProvider;
    }
}
