package config2;

public final class RetryPolicyCompanion {
    public final zg.c_2 serializer() {
        return RetryPolicySerializer.INSTANCE;
    }
}
