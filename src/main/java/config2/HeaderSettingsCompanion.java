package config2;

public final class HeaderSettingsCompanion {
    public final zg.c_2 serializer() {
        return HeaderSettingsSerializer.INSTANCE;
    }
}
