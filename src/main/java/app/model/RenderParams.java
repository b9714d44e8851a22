/*
 * Immutable value holding two ints, a long and two flags. Equality is field by field, so equal
 * values can act as map keys. hashCode agrees with equals, and toString prints every field in
 * declaration order, closing with ')'.
 */
package app.model;

import app.work.core.TextBuilder;

import com.bumptech.glide.c_2;

import format.ToStringHelper;

public final class RenderParams {

    public final int firstInt;

    public final int secondInt;

    public final long longValue;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public RenderParams(int firstInt, int secondInt, long longValue, boolean firstFlag, boolean secondFlag) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.longValue = longValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderParams)) {
            return false;
        }
        RenderParams renderParams = (RenderParams) obj;
        if (this.firstInt != renderParams.firstInt) {
            return false;
        }
        if (this.secondInt != renderParams.secondInt) {
            return false;
        }
        if (this.longValue != renderParams.longValue) {
            return false;
        }
        if (this.firstFlag != renderParams.firstFlag) {
            return false;
        }
        return this.secondFlag == renderParams.secondFlag;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme. The long folds its high and low halves as Long.hashCode
        // does, and each flag adds 1231 or 1237 as Boolean.hashCode does. For 1, 2, 0L, true,
        // false: 1023, then 31713+1231=32944, then 1021264+1237=1022501.
        int hash = ((this.firstInt * 31) + this.secondInt) * 31;
        long value = this.longValue;
        return ((((hash + ((int) (value ^ (value >>> 32)))) * 31) + (this.firstFlag ? 1231 : 1237)) * 31) + (!this.secondFlag ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(c_2.I(""));
        TextBuilder.appendField(sb, this.firstInt, "");
        TextBuilder.appendField(sb, this.secondInt, "");
        sb.append(this.longValue);
        sb.append(c_2.I(""));
        sb.append(this.firstFlag);
        sb.append(c_2.I(""));
        return ToStringHelper.finish(sb, this.secondFlag, ')');
    }
}
