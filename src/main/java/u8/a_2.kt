package u8

/** A Glide interface of the merged MediaDataLoader whose members that class doesn't implement (none used). */
interface a_2
