package config2;

public final class PolicySettingsCompanion {
    public final zg.c_2 serializer() {
        return PolicySettings.INSTANCE;
    }
}
