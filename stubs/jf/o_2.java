// Stand-in for the Singular SDK's exception report task (not served): does nothing.
package jf;

public final class o_2 implements Runnable {
    public o_2(int kind, u0_2 reporter, Throwable error) {
    }

    @Override
    public void run() {
    }
}
