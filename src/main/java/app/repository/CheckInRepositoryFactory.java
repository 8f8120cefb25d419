package app.repository;

public final class CheckInRepositoryFactory implements m.a.a {

    public final m.a.a<app.assy.repository.CheckInRepository> databaseProvider;

    /**
     * Builds a new CheckInRepository per call, so its LiveData queries are created again each
     * time.
     */
    @Override
    public Object get() {
        return new CheckInRepository(databaseProvider.get());
    }

    public CheckInRepositoryFactory(m.a.a<app.assy.repository.CheckInRepository> databaseProvider) {
        super();
        this.databaseProvider = databaseProvider;
    }
}
