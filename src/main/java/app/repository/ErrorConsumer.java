package app.repository;

public final class ErrorConsumer<T> implements l.a.x.c {

    public final IotCheckInSource source;

    public ErrorConsumer(IotCheckInSource source) {
        this.source = source;
    }

    @Override
    public void g(
            Object t
    ) {
        // Any failure of the check-in request becomes an ERROR resource that carries the throwable
        // and no data.
        Throwable it = (Throwable) t;
        n.q.c.g_2.b(it, "it");
        source.checkInLiveData.i(
                new Resource<>(
                        Resource.Status.ERROR,
                        null,
                        it
                )
        );
    }
}
