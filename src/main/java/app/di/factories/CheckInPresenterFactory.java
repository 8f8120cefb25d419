package app.di.factories;

import app.repository.EquipmentRepository;
import app.repository.SubjectRepository;
import app.repository.SyncDependencies;

/**
 * Each get() builds a new StartupViewModel from the three providers.
 */
public final class CheckInPresenterFactory implements m.a.a {
    public final m.a.a<SyncDependencies> sessionProvider;
    public final m.a.a<EquipmentRepository> stateProvider;
    public final m.a.a<SubjectRepository> repositoryProvider;

    public CheckInPresenterFactory(m.a.a<SyncDependencies> sessionProvider, m.a.a<EquipmentRepository> stateProvider, m.a.a<SubjectRepository> repositoryProvider) {
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Arguments go in StartupViewModel constructor order: sync dependencies, equipment, then
     * subjects.
     */
    @Override
    public Object get() {
        return new StartupViewModel(this.sessionProvider.get(), this.stateProvider.get(), this.repositoryProvider.get());
    }
}
