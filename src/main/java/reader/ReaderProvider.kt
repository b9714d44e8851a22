package reader

/** Provides the document reader to the viewer engine. */
class ReaderProvider
