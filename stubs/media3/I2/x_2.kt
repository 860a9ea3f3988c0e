// Stand-in for Media3's ExoPlayerImpl.ComponentListener under its made-up name x_2: a is the player it listens for.
package I2

import androidx.media3.exoplayer.ExoPlayer

open class x_2(@JvmField val a: ExoPlayer.PlainPlayer)
