package config2;

public final class TimeoutsCompanion {
    public final zg.c_2 serializer() {
        return TimeoutsSerializer.INSTANCE;
    }
}
