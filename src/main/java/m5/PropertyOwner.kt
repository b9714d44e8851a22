package m5

/** The interface the file list's property holder implements under its R8 name; its callers use no member of it. */
interface PropertyOwner
