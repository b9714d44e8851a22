package remote

/** The hex text cipher ([f5.HexCodec]) under this package's name. */
typealias HexCodec = f5.HexCodec
