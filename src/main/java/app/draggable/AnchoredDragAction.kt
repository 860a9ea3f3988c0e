package app.draggable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.anchored.AnchorScope
import app.anchored.ValueSink
import app.animation.AnimationHolder
import app.animation.AnimationUtils
import app.animation.transition.ValueAnimatable
import app.gestures.DecayAnimation
import app.unit.Density
import app.unit.Dp
import com.google.android.gms.internal.measurement.z1_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

private const val HASH_MULTIPLIER = -862048943

// 0x0101010101010101
private const val BITMASK_LSB = 0x0101010101010101L

// 0x8080808080808080
private const val BITMASK_MSB = -0x7f7f7f7f7f7f7f80L

// 0xfefefefefefefefe
private const val BITMASK_FE = -0x0101010101010102L

// 0xff00000000000000
private const val SENTINEL_HIGH = -0x0100000000000000L

private const val LOW_56_BITS = 0xffffffffffffffL

/**
 * Shared implementation of several drag and animation callbacks; [lambdaIndex] selects which one runs.
 */
class AnchoredDragAction(
    @JvmField val velocity: Float,
    @JvmField val density: Any?,
    @JvmField val newAnchors: Any?,
    @JvmField val onAnimationEnd: Any?,
    @JvmField val lambdaIndex: Int,
) : (Any?) -> Unit {

    constructor(
        density: Density,
        newAnchors: AnchorState,
        velocity: Float,
        onAnimationEnd: MutableState<Dp>,
    ) : this(velocity, density, newAnchors, onAnimationEnd, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Each branch casts the untyped fields and the argument to its own types, so a field set
        // up for a different index fails with ClassCastException.
        when (lambdaIndex) {
            0 -> {
                val scope = arg as AnchorScope
                val state = newAnchors as AnchorState
                // NaN marks "no anchor seen yet", so the first anchor always sets minOffset and
                // later ones can only lower it.
                state.minOffset.value = Float.NaN
                for (anchor in state.anchors) {
                    val size = onAnimationEnd as State<Dp>
                    val sizeValue = size.value.value
                    val dragPx: Float =
                        z1_2.t(
                            anchor.position(
                                Dp(sizeValue),
                                Dp(velocity),
                            ).value,
                            0f,
                            velocity
                        )
                    val overflow: Float = size.value.value - dragPx
                    val result: Float = (density as Density).toPx(overflow)
                    val minOffset = state.minOffset
                    if (minOffset.value.isNaN() || minOffset.value > result) {
                        minOffset.value = result
                    }

                    // Insert or replace the anchor's offset in the open-addressing map
                    val map = scope.anchors
                    // The key's hash is scrambled with the multiplier and xor-shift. The bits
                    // above the low 7 pick the probe start, and the low 7 bits become the
                    // fingerprint stored in the slot's control byte.
                    val hash = anchor.key.hashCode() * HASH_MULTIPLIER
                    val spread = hash xor (hash shl 16)
                    val hashHigh = spread ushr 7
                    val hashLow = (spread and 0x7f).toLong()
                    // Capacity serves as a bit mask, so "and probeMask" wraps the index only when
                    // capacity is one less than a power of two (7, 15, 31...).
                    val probeMask = map._capacity
                    var probeOffset = hashHigh and probeMask
                    var probeIndex = 0
                    var index = -1
                    probe@ while (true) {
                        val probeMetadata = map.metadata
                        val groupWord = probeOffset shr 3
                        val bitOffset = (probeOffset and 7) shl 3
                        // Reads 8 consecutive control bytes starting at probeOffset, which may
                        // span two words. The sign-shift mask is all ones only when bitOffset > 0,
                        // because a JVM shift by 64 acts as a shift by 0 and would OR in the whole
                        // next word.
                        val group = (probeMetadata[groupWord] ushr bitOffset) or
                            ((-bitOffset.toLong() shr 63) and (probeMetadata[groupWord + 1] shl (64 - bitOffset)))
                        val diff = group xor (hashLow * BITMASK_LSB)
                        // Bytes equal to the fingerprint become zero in diff, and this sets bit 7
                        // of each zero byte. Unrelated bytes can also match, so the key is
                        // compared below.
                        var matches = (diff - BITMASK_LSB) and diff.inv() and BITMASK_MSB
                        while (matches != 0L) {
                            // Trailing zeros / 8 gives the byte position in the group. For
                            // example, a match in byte 2 gives 23 trailing zeros, which is slot
                            // probeOffset + 2.
                            val candidate = (probeOffset + (matches.countTrailingZeroBits() shr 3)) and probeMask
                            if (map.keys[candidate] == anchor) {
                                index = candidate
                                break@probe
                            }
                            matches = matches and (matches - 1L)
                        }
                        // No empty slot in this group: continue probing
                        if (((group.inv() shl 6) and group and BITMASK_MSB) == 0L) {
                            // The step grows by one group each time (8, 16, 24...), so each round
                            // visits a new group.
                            probeIndex += 8
                            probeOffset = (probeOffset + probeIndex) and probeMask
                            continue@probe
                        }

                        var insertSlot = map.findFirstAvailableSlot(hashHigh)
                        // Reusing a deleted (0xFE) slot adds no load, so the storage is
                        // reorganised only when no growth is left and the slot found is not a
                        // deleted one.
                        if (map.growthLimit == 0 &&
                            ((map.metadata[insertSlot shr 3] shr ((insertSlot and 7) shl 3)) and 0xffL) != 254L
                        ) {
                            var baseSize = 6
                            val currentCapacity = map._capacity
                            // If no more than 25/32 of the slots are live (for example 11 of 15:
                            // 352 <= 375), the load is mostly deleted markers, so the map is
                            // rehashed in place instead of grown.
                            if (currentCapacity > 8 &&
                                java.lang.Long.compareUnsigned(map._size * 32L, currentCapacity * 25L) <= 0
                            ) {
                                // Drop deleted markers and compact in place
                                val cleanMetadata = map.metadata
                                val cleanCapacity = map._capacity
                                val cleanKeys = map.keys
                                val cleanValues = map.values
                                val groupCount = (cleanCapacity + 7) shr 3
                                for (groupIndex in 0 until groupCount) {
                                    val msbBits = cleanMetadata[groupIndex] and BITMASK_MSB
                                    // Per byte, live (bit 7 clear) becomes 0xFE and empty or
                                    // deleted becomes 0x80. After this, 0xFE means "live, still to
                                    // be placed".
                                    cleanMetadata[groupIndex] = BITMASK_FE and (msbBits.inv() + (msbBits ushr 7))
                                }
                                val metadataLength = cleanMetadata.size
                                cleanMetadata[metadataLength - 2] =
                                    (cleanMetadata[metadataLength - 2] and LOW_56_BITS) or SENTINEL_HIGH
                                // The last word mirrors word 0 so that 8-byte group reads near the
                                // end wrap into the first slots. It is refreshed after every
                                // metadata write below.
                                cleanMetadata[metadataLength - 1] = cleanMetadata[0]
                                var slotIndex = 0
                                var swapIndex = -1
                                while (slotIndex != cleanCapacity) {
                                    val wordIndex = slotIndex shr 3
                                    val slotShift = (slotIndex and 7) shl 3
                                    val control = (cleanMetadata[wordIndex] shr slotShift) and 0xffL
                                    // Remembers a free slot for use as swap space.
                                    if (control == 128L) {
                                        swapIndex = slotIndex
                                        slotIndex++
                                        continue
                                    }
                                    if (control != 254L) {
                                        slotIndex++
                                        continue
                                    }
                                    val movedKey = cleanKeys[slotIndex]
                                    val movedHash = (movedKey?.hashCode() ?: 0) * HASH_MULTIPLIER
                                    val movedSpread = movedHash xor (movedHash shl 16)
                                    val movedHigh = movedSpread ushr 7
                                    val targetSlot = map.findFirstAvailableSlot(movedHigh)
                                    val probeStart = movedHigh and cleanCapacity
                                    // If the new slot lies in the same probe group as the current
                                    // one, the entry stays put and only its fingerprint is
                                    // restored.
                                    if (((targetSlot - probeStart) and cleanCapacity) / 8 ==
                                        ((slotIndex - probeStart) and cleanCapacity) / 8
                                    ) {
                                        cleanMetadata[wordIndex] =
                                            (cleanMetadata[wordIndex] and (255L shl slotShift).inv()) or
                                                ((movedSpread and 0x7f).toLong() shl slotShift)
                                        cleanMetadata[cleanMetadata.size - 1] =
                                            (cleanMetadata[0] and LOW_56_BITS) or Long.MIN_VALUE
                                    } else {
                                        val targetWord = targetSlot shr 3
                                        val targetBits = cleanMetadata[targetWord]
                                        val targetShift = (targetSlot and 7) shl 3
                                        // The target is empty, so the entry moves there and its
                                        // old slot becomes free.
                                        if (((targetBits shr targetShift) and 0xffL) == 128L) {
                                            cleanMetadata[targetWord] =
                                                (targetBits and (255L shl targetShift).inv()) or
                                                    ((movedSpread and 0x7f).toLong() shl targetShift)
                                            cleanMetadata[wordIndex] =
                                                (cleanMetadata[wordIndex] and (255L shl slotShift).inv()) or
                                                    (128L shl slotShift)
                                            cleanKeys[targetSlot] = cleanKeys[slotIndex]
                                            cleanKeys[slotIndex] = null
                                            cleanValues[targetSlot] = cleanValues[slotIndex]
                                            cleanValues[slotIndex] = 0.0f
                                            swapIndex = slotIndex
                                        } else {
                                            cleanMetadata[targetWord] =
                                                (targetBits and (255L shl targetShift).inv()) or
                                                    ((movedSpread and 0x7f).toLong() shl targetShift)
                                            // The target still holds an unplaced entry, so the two
                                            // are swapped through a free slot. That slot is
                                            // searched for forward from here when none has been
                                            // seen yet.
                                            if (swapIndex == -1) {
                                                swapIndex = slotIndex + 1
                                                while (true) {
                                                    if (swapIndex >= cleanCapacity) {
                                                        swapIndex = -1
                                                        break
                                                    }
                                                    if (((cleanMetadata[swapIndex shr 3] shr ((swapIndex and 7) shl 3)) and 0xffL) == 128L) {
                                                        break
                                                    }
                                                    swapIndex++
                                                }
                                            }
                                            cleanKeys[swapIndex] = cleanKeys[targetSlot]
                                            cleanKeys[targetSlot] = cleanKeys[slotIndex]
                                            cleanKeys[slotIndex] = cleanKeys[swapIndex]
                                            cleanValues[swapIndex] = cleanValues[targetSlot]
                                            cleanValues[targetSlot] = cleanValues[slotIndex]
                                            cleanValues[slotIndex] = cleanValues[swapIndex]
                                            // Re-examine this slot, since it now holds the entry
                                            // that was displaced from the target.
                                            slotIndex--
                                        }
                                        cleanMetadata[cleanMetadata.size - 1] =
                                            (cleanMetadata[0] and LOW_56_BITS) or Long.MIN_VALUE
                                    }
                                    slotIndex++
                                }
                                val compactedCapacity = map._capacity
                                if (compactedCapacity != 7) {
                                    // Growth limit is 7/8 of capacity (15 gives 14), except that
                                    // capacity 7 gives 6.
                                    baseSize = compactedCapacity - compactedCapacity / 8
                                }
                                map.growthLimit = baseSize - map._size
                            } else {
                                // Grow the storage and re-insert all live entries
                                val oldCapacity = map._capacity
                                if (oldCapacity != 0) {
                                    // Capacity goes 7 to 15 to 31, keeping the mask form. An empty
                                    // map starts with a request of 6.
                                    baseSize = oldCapacity * 2 + 1
                                }
                                val oldMetadata = map.metadata
                                val oldKeys = map.keys
                                val oldValues = map.values
                                map.initializeStorage(baseSize)
                                val newMetadata = map.metadata
                                val newKeys = map.keys
                                val newValues = map.values
                                val newCapacity = map._capacity
                                for (oldIndex in 0 until oldCapacity) {
                                    // Only full slots (control below 0x80) are carried over.
                                    if (((oldMetadata[oldIndex shr 3] shr ((oldIndex and 7) shl 3)) and 0xffL) < 128L) {
                                        val oldKey = oldKeys[oldIndex]
                                        val oldHash = (oldKey?.hashCode() ?: 0) * HASH_MULTIPLIER
                                        val oldSpread = oldHash xor (oldHash shl 16)
                                        val newSlot = map.findFirstAvailableSlot(oldSpread ushr 7)
                                        val newWord = newSlot shr 3
                                        val newShift = (newSlot and 7) shl 3
                                        val newBits = (newMetadata[newWord] and (255L shl newShift).inv()) or
                                            ((oldSpread and 0x7f).toLong() shl newShift)
                                        newMetadata[newWord] = newBits
                                        // Also writes the mirrored tail word so the first slots
                                        // appear after the end. With capacity 15, slot 3 (word 0)
                                        // is also written to word 2, and slot 10 maps to its own
                                        // word 1.
                                        newMetadata[(((newSlot - 7) and newCapacity) + (newCapacity and 7)) shr 3] = newBits
                                        newKeys[newSlot] = oldKey
                                        newValues[newSlot] = oldValues[oldIndex]
                                    }
                                }
                            }
                            // Slots change after compaction or growth, so the insert slot is
                            // looked up again.
                            insertSlot = map.findFirstAvailableSlot(hashHigh)
                        }
                        map._size++
                        val previousLimit = map.growthLimit
                        val insertMetadata = map.metadata
                        val insertWord = insertSlot shr 3
                        val insertBits = insertMetadata[insertWord]
                        val insertShift = (insertSlot and 7) shl 3
                        // Filling an empty slot uses one unit of growth. Overwriting a deleted
                        // slot does not.
                        val wasEmpty = if (((insertBits shr insertShift) and 0xffL) == 128L) 1 else 0
                        map.growthLimit = previousLimit - wasEmpty
                        val insertCapacity = map._capacity
                        val updatedBits = (insertBits and (255L shl insertShift).inv()) or (hashLow shl insertShift)
                        insertMetadata[insertWord] = updatedBits
                        insertMetadata[(((insertSlot - 7) and insertCapacity) + (insertCapacity and 7)) shr 3] = updatedBits
                        index = insertSlot
                        break@probe
                    }
                    // Reached both for an existing key and for a fresh slot, so the value is
                    // always replaced.
                    map.keys[index] = anchor
                    map.values[index] = result
                }
            }

            1 -> {
                val scope = arg as ValueAnimatable<Float, *>
                val absValue = abs(scope.state.value)
                var target = velocity
                val absTarget = abs(target)
                val valueState = scope.state
                val dragScope = density as ValueSink
                val lastVelocity = newAnchors as Ref.FloatRef
                val lastValue = onAnimationEnd as Ref.FloatRef
                // Once the animated value reaches the target's magnitude, the drag ends at the
                // target and the animation is cancelled.
                if (absValue >= absTarget) {
                    val current = valueState.value
                    // A zero target, including -0f, is stored as 0f.
                    if (target == 0f) {
                        target = 0f
                    } else if (if (target > 0f) !(current > target) else !(current < target)) {
                        target = current
                    }
                    dragScope.dragTo(target, scope.velocity)
                    // Store a NaN velocity as zero
                    lastVelocity.element = if (!scope.velocity.isNaN()) scope.velocity else 0f
                    lastValue.element = target
                    scope.cancelAnimation()
                } else {
                    dragScope.dragTo(valueState.value, scope.velocity)
                    lastVelocity.element = scope.velocity
                    lastValue.element = valueState.value
                }
            }

            2 -> {
                val scope = arg as ValueAnimatable<Float, *>
                val absValue = abs(scope.state.value)
                val target = velocity
                val absTarget = abs(target)
                val valueState = scope.state
                val lastValue = density as Ref.FloatRef
                val decay = newAnchors as DecayAnimation
                val holder = onAnimationEnd as AnimationHolder
                // On reaching the target, the remaining delta up to the computed target is applied
                // before cancelling, so lastValue ends exactly there.
                if (absValue >= absTarget) {
                    val finalTarget = AnimationUtils.computeTarget(valueState.value, target)
                    AnimationUtils.applyDelta(scope, decay, holder, finalTarget - lastValue.element)
                    scope.cancelAnimation()
                    lastValue.element = finalTarget
                } else {
                    AnimationUtils.applyDelta(scope, decay, holder, valueState.value - lastValue.element)
                    lastValue.element = valueState.value
                }
            }

            else -> {
                val decay = newAnchors as DecayAnimation
                val scope = arg as ValueAnimatable<Float, *>
                val finalTarget = AnimationUtils.computeTarget(scope.state.value, velocity)
                val lastValue = density as Ref.FloatRef
                val delta = finalTarget - lastValue.element
                // Cancellation while consuming counts as nothing consumed, and the animation is
                // stopped.
                val consumed: Float = try {
                    decay.consume(delta)
                } catch (e: CancellationException) {
                    scope.cancelAnimation()
                    0.0f
                }
                (onAnimationEnd as (Float) -> Unit).invoke(consumed)
                // Stops when more than half a unit was left unconsumed, or when the computed
                // target differs from the animated value.
                if (abs(delta - consumed) > 0.5f || finalTarget != scope.state.value) {
                    scope.cancelAnimation()
                }
                // Tracks what was consumed, not the animated value, so the next delta includes any
                // amount left over.
                lastValue.element += consumed
            }
        }
    }
}
