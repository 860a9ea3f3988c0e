package app.parcel

import safeparcel.ComposeNavHost
import helper.DataClassHelper

import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat

import androidx.media3.exoplayer.scheduler.Requirements

import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.gms.common.server.converter.zac
import com.google.android.gms.common.server.response.FastJsonResponse.Field
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.common.stats.WakeLockEvent
import com.landevo.app.welnevia.model.AssemblyListOfStep
import com.landevo.app.welnevia.model.DigitalAssemblyContent
import com.landevo.app.welnevia.model.DigitalAssemblyGuide
import com.landevo.app.welnevia.model.DigitalAssemblyGuideAsset
import com.landevo.app.welnevia.model.DigitalAssemblyGuidePart
import com.landevo.app.welnevia.model.DigitalAssemblyImageAssets
import com.landevo.app.welnevia.model.DigitalAssemblyIntroPage
import com.landevo.app.welnevia.model.DigitalAssemblyLandingPage
import com.landevo.app.welnevia.model.DigitalAssemblyMetaData
import com.landevo.app.welnevia.model.DigitalAssemblyPart
import com.landevo.app.welnevia.model.DigitalAssemblySplashScreen
import com.landevo.app.welnevia.model.DigitalAssemblyStep
import com.landevo.app.welnevia.model.SixPackImage
import com.landevo.app.welnevia.model.SixPackImageWrapper
import com.landevo.app.welnevia.model.SizedImageWrapper

import no.nordicsemi.android.ble.callback.profile.ProfileReadResponse
import no.nordicsemi.android.ble.data.Data

/** Parcelable.Creator shared by several classes; [type] selects which class is read or allocated. */
class ParcelCreator(val type: Int): Parcelable.Creator<Any> {

    /**
     * Each branch must read exactly what its writer wrote, in the same order. Parcel reads are
     * positional, so one extra or missing read shifts every later value. Types 0, 1, 2, 4, 5, 6, 7
     * and 8 use tagged fields; the other types read fixed sequences. Any type outside 0 to 28,
     * negative ones included, falls to the last branch.
     */
    override fun createFromParcel(source: Parcel): Any? {
        when (type) {

            0 -> {

                // The returned value is used as the end position of this object, and fields are
                // read until the data position reaches it.
                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                // A field absent from the parcel keeps its starting value, so versionCode stays 0
                // and converter stays null.
                var versionCode = 0
                var converter: StringToIntConverter? = null
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    // Only the low 16 bits of the header pick the field. For example, header
                    // 0x00040002 and 0xFFFF gives 2. The full header is still passed to the helper
                    // that reads the value.
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            versionCode = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0002' -> {
                            converter = ComposeNavHost.createParcelable<StringToIntConverter>(
                                source,
                                readInt,
                                StringToIntConverter.CREATOR
                            )
                        }
                        else -> {
                            // Every id not listed above goes to skipUnknownField with its header,
                            // so only ids 1 and 2 are stored.
                            ComposeNavHost.skipUnknownField(source, readInt)
                        }
                    }
                }
                // This runs once, after the loop has stopped at or beyond the end position from
                // the header.
                ComposeNavHost.checkEnd(source, validateObjectHeader)
                return zaa(versionCode, converter)

            }

            1 -> {

                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                var versionCode = 0
                var stringToIntConverters: ArrayList<zac>? = null
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            versionCode = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0002' -> {
                            stringToIntConverters = ComposeNavHost.readTypedListField(
                                source,
                                readInt,
                                zac.CREATOR
                            )
                        }
                        else -> {
                            ComposeNavHost.skipUnknownField(source, readInt)
                        }
                    }
                }
                ComposeNavHost.checkEnd(source, validateObjectHeader)
                // Fields arrive in any order inside the loop, but the constructor always gets the
                // version first and the list second.
                return StringToIntConverter(versionCode, stringToIntConverters)

            }

            2 -> {

                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                var versionCode = 0
                var str: String? = null
                var value = 0
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            versionCode = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0002' -> {
                            str = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\u0003' -> {
                            value = ComposeNavHost.readIntField(source, readInt)
                        }
                        else -> {
                            ComposeNavHost.skipUnknownField(source, readInt)
                        }
                    }
                }
                ComposeNavHost.checkEnd(source, validateObjectHeader)
                // A missing id 3 leaves value at 0, and a missing id 2 leaves str null.
                return zac(versionCode, str, value)

            }

            3 -> {
                // This type has no tagged header. A single int is the whole payload.
                return Requirements(source.readInt())
            }

            4 -> {

                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                var value = 0
                var str: String? = null
                var field: Field<*, *>? = null
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            value = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0002' -> {
                            str = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\u0003' -> {
                            field = ComposeNavHost.createParcelable<Field<*, *>>(
                                source,
                                readInt,
                                Field.CREATOR
                            )
                        }
                        else -> {
                            ComposeNavHost.skipUnknownField(source, readInt)
                        }
                    }
                }
                ComposeNavHost.checkEnd(source, validateObjectHeader)
                // Field 1 here is passed as the first constructor argument, not as a version code.
                return zam(value, str, field)

            }

            5 -> {

                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                var versionCode = 0
                var str: String? = null
                var entries: ArrayList<zal>? = null
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            versionCode = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0002' -> {
                            // Id 2 carries the list and id 3 the string, while the constructor
                            // below takes the string before the list.
                            entries = ComposeNavHost.readTypedListField(
                                source,
                                readInt,
                                zal.CREATOR
                            )
                        }
                        '\u0003' -> {
                            str = ComposeNavHost.readStringField(source, readInt)
                        }
                        else -> {
                            ComposeNavHost.skipUnknownField(source, readInt)
                        }
                    }
                }
                ComposeNavHost.checkEnd(source, validateObjectHeader)
                return zan(versionCode, str, entries)

            }


            6 -> {

                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                var versionCode = 0
                var str: String? = null
                var stringToIntConverters: ArrayList<zam>? = null
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            versionCode = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0002' -> {
                            // Here the ids are the other way round from type 5: id 2 is the string
                            // and id 3 the list.
                            str = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\u0003' -> {
                            stringToIntConverters = ComposeNavHost.readTypedListField(
                                source,
                                readInt,
                                zam.CREATOR
                            )
                        }
                        else -> {
                            ComposeNavHost.skipUnknownField(source, readInt)
                        }
                    }
                }
                ComposeNavHost.checkEnd(source, validateObjectHeader)
                return zal(versionCode, str, stringToIntConverters)

            }

            7 -> {

                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                var versionCode = 0
                var parcel: Parcel? = null
                var converter: zan? = null
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> versionCode = ComposeNavHost.readIntField(source, readInt)
                        '\u0002' -> {
                            // Copy the embedded raw parcel bytes into a parcel of their own
                            val readSizeField = ComposeNavHost.readSizeField(source, readInt)
                            val dataPosition = source.dataPosition()
                            parcel = if (readSizeField == 0) {
                                null
                            } else {
                                val obtain = Parcel.obtain()
                                // The copied range runs from dataPosition for readSizeField bytes.
                                // For example, position 40 and size 24 copy bytes 40 to 63.
                                obtain.appendFrom(source, dataPosition, readSizeField)
                                // The source is moved past the copied bytes so the next header is
                                // read at 64 in the example above. Without this, the loop would
                                // read the payload as field headers.
                                source.setDataPosition(dataPosition + readSizeField)
                                obtain
                            }
                        }
                        '\u0003' -> converter = ComposeNavHost.createParcelable<zan>(
                            source,
                            readInt,
                            zan.CREATOR
                        )
                        else -> ComposeNavHost.skipUnknownField(source, readInt)
                    }
                }
                ComposeNavHost.checkEnd(source, validateObjectHeader)

                return SafeParcelResponse(versionCode, parcel, converter)

            }

            8 -> {

                val validateObjectHeader = ComposeNavHost.validateObjectHeader(source)
                var versionCode = 0
                var timeMillis: Long = 0
                var traceTag = 0
                var str: String? = null
                var uid = 0
                var timeMillis2: ArrayList<String>? = null
                var timeout: Long = 0
                var packageName: String? = null
                var secondaryName: String? = null
                var flag = 0
                var intent: String? = null
                var wakeupTime: Long = 0
                var tertiaryName: String? = null
                var isSend = false
                var floatValue = 0.0f
                // Ids 3, 7 and 9 have no case and go to skipUnknownField. Of the three-valued
                // string fields, id 10 fills secondaryName, id 13 fills packageName and id 17
                // fills tertiaryName.
                while (source.dataPosition() < validateObjectHeader) {
                    val readInt = source.readInt()
                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            versionCode = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0002' -> {
                            timeMillis = ComposeNavHost.readLongField(source, readInt)
                        }
                        '\u0004' -> {
                            str = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\u0005' -> {
                            uid = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u0006' -> {
                            timeMillis2 = ComposeNavHost.createStringList(source, readInt)
                        }
                        '\b' -> {
                            timeout = ComposeNavHost.readLongField(source, readInt)
                        }
                        '\n' -> {
                            secondaryName = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\u000b' -> {
                            flag = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\f' -> {
                            intent = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\r' -> {
                            packageName = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\u000e' -> {
                            traceTag = ComposeNavHost.readIntField(source, readInt)
                        }
                        '\u000f' -> {
                            floatValue = ComposeNavHost.readFloatField(source, readInt)
                        }
                        '\u0010' -> {
                            wakeupTime = ComposeNavHost.readLongField(source, readInt)
                        }
                        '\u0011' -> {
                            tertiaryName = ComposeNavHost.readStringField(source, readInt)
                        }
                        '\u0012' -> {
                            isSend = ComposeNavHost.readBooleanField(source, readInt)
                        }
                        else -> {
                            ComposeNavHost.skipUnknownField(source, readInt)
                        }
                    }
                }
                ComposeNavHost.checkEnd(source, validateObjectHeader)
                // The arguments follow the constructor, not the id order. For example, flag from
                // id 11 is third and intent from id 12 is seventh.
                return WakeLockEvent(
                    versionCode,
                    timeMillis,
                    flag,
                    str,
                    uid,
                    timeMillis2,
                    intent,
                    timeout,
                    traceTag,
                    secondaryName,
                    packageName,
                    floatValue,
                    wakeupTime,
                    tertiaryName,
                    isSend
                )

            }


            9 -> {

                // The element count comes first and also presizes the list. A count of 0 reads no
                // elements; a negative count makes ArrayList throw IllegalArgumentException.
                val parcelSize = source.readInt()
                val temp = ArrayList<DigitalAssemblyPart>(parcelSize)
                var i = 0

                // readAndAdd returns the next index, and the loop ends only when that index equals
                // the count.
                while (i != parcelSize) {
                    i = DataClassHelper.readAndAdd(DigitalAssemblyPart.CREATOR, source, temp, i, 1)
                }
                // Six strings follow the list. Each !! throws NullPointerException if the parcel
                // holds a null string at that spot.
                return AssemblyListOfStep(
                    temp,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            10 -> {

                // Kotlin evaluates arguments left to right, so this order is the read order:
                // metadata, splash screen, landing page, intro page, asset list, two strings, then
                // a string list.
                return DigitalAssemblyContent(
                    DigitalAssemblyMetaData.CREATOR.createFromParcel(source),
                    DigitalAssemblySplashScreen.CREATOR.createFromParcel(source),
                    DigitalAssemblyLandingPage.CREATOR.createFromParcel(source),
                    DigitalAssemblyIntroPage.CREATOR.createFromParcel(source),
                    run {
                        // This is the same count-then-elements layout as type 9, here for the
                        // asset list.
                        val size = source.readInt()
                        val list = ArrayList<DigitalAssemblyGuideAsset>(size)
                        var i = 0
                        while (i != size) {
                            i = DataClassHelper.readAndAdd(DigitalAssemblyGuideAsset.CREATOR, source, list, i, 1)
                        }
                        list
                    },
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList()!!
                )

            }

            11 -> {

                // The read order is a string, metadata, the step list, then the nested content,
                // which reads the whole type 10 layout through its CREATOR.
                return DigitalAssemblyGuide(
                    source.readString()!!,
                    DigitalAssemblyMetaData.CREATOR.createFromParcel(source),
                    run {
                        val size = source.readInt()
                        val list = ArrayList<DigitalAssemblyStep>(size)
                        var i = 0
                        while (i != size) {
                            i = DataClassHelper.readAndAdd(DigitalAssemblyStep.CREATOR, source, list, i, 1)
                        }
                        list
                    },
                    DigitalAssemblyContent.CREATOR.createFromParcel(source),
                )

            }

            12 -> {

                // Seven strings in a fixed order. A null at any of them throws at its !!.
                return DigitalAssemblyGuideAsset(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

            }

            13 -> {

                // Metadata is read before the two strings, and the image wrapper comes last.
                return DigitalAssemblyGuidePart(
                    DigitalAssemblyMetaData.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    SixPackImageWrapper.CREATOR.createFromParcel(source),
                )


            }

            14 -> {

                return DigitalAssemblyImageAssets(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

            }

            15 -> {

                return DigitalAssemblyIntroPage(
                    source.readString()!!,
                    source.readString()!!,
                    SizedImageWrapper.CREATOR.createFromParcel(source)
                )


            }

            16 -> {

                return DigitalAssemblyLandingPage(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            }


            17 -> {

                return DigitalAssemblyMetaData(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

            }

            18 -> {

                // The int is read before the nested guide part, matching the constructor order.
                return DigitalAssemblyPart(
                    source.readInt(),
                    DigitalAssemblyGuidePart.CREATOR.createFromParcel(source)
                )

            }

            19 -> {

                return DigitalAssemblySplashScreen(source.readString()!!)

            }

            20 -> {

                // The read order is two strings, an image wrapper, two more strings, image assets,
                // then a counted part list.
                return DigitalAssemblyStep(
                    source.readString()!!,
                    source.readString()!!,
                    SixPackImageWrapper.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    DigitalAssemblyImageAssets.CREATOR.createFromParcel(source),
                    run {
                        val size = source.readInt()
                        val list = ArrayList<DigitalAssemblyPart>(size)
                        var i = 0
                        while (i != size) {
                            i = DataClassHelper.readAndAdd(DigitalAssemblyPart.CREATOR, source, list, i, 1)
                        }
                        list
                    }
                )

            }

            21 -> {

                return SixPackImage(source.readString()!!)

            }

            22 -> {

                return SixPackImageWrapper(
                    source.readString()!!,
                    DigitalAssemblyImageAssets.CREATOR.createFromParcel(source),
                )

            }

            23 -> {

                return SizedImageWrapper(
                    source.readString()!!,
                    DigitalAssemblyGuideAsset.CREATOR.createFromParcel(source),
                )

            }

            24 -> {
                // The byte after the response data sets the final value of c, so the assignment
                // just before is always replaced. Any nonzero byte reads as true.
                val profileReadResponse = ProfileReadResponse(source)
                profileReadResponse.c = true
                val isCompanion = source.readByte().toInt() != 0
                profileReadResponse.c = isCompanion
                return profileReadResponse
            }

            25 -> {
                return Data().apply {
                    // createByteArray reads a length and then that many bytes. A length of -1
                    // gives null.
                    a = source.createByteArray()
                }
            }


            26 -> {
                return MediaItem(source)
            }

            27 -> {

                val created = MediaDescription.CREATOR.createFromParcel(source)
                // A null result from the platform CREATOR makes this branch return null instead of
                // a compat object.
                if (created != null) {
                    val platformDescription = created as MediaDescription
                    val id: String? = platformDescription.mediaId
                    val title: CharSequence? = platformDescription.title
                    val subtitle: CharSequence? = platformDescription.subtitle
                    val description: CharSequence? = platformDescription.description
                    val icon: Bitmap? = platformDescription.iconBitmap
                    val iconUri: Uri? = platformDescription.iconUri
                    var extras: Bundle? = platformDescription.extras
                    // The media URI may be carried inside the extras bundle
                    var mediaUri: Uri? = if (extras != null) {
                        // The class loader is set before the lookup so the bundle can unparcel the
                        // stored Uri.
                        extras.classLoader = android.support.v4.media.session.b_2::class.java.classLoader
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    // Marker keys are cleaned up only when a Uri came from extras. If those two
                    // keys are the bundle's only entries, extras becomes null instead of an empty
                    // bundle.
                    if (mediaUri != null) {
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // The platform media URI is used only when extras held none, so a Uri from
                    // extras takes precedence.
                    if (mediaUri == null) {
                        mediaUri = platformDescription.mediaUri
                    }
                    return MediaDescriptionCompat(id, title, subtitle, description, icon, iconUri, extras, mediaUri).apply {
                        i = created
                    }


                } else {
                    return null
                }

            }

            28 -> {
                return MediaMetadataCompat(source)
            }

            else ->{
                // The int is read before the float, although the constructor takes the float
                // first.
                val readInt = source.readInt()
                val readFloat = source.readFloat()
               return RatingCompat(readFloat, readInt)
            }

        }
    }

    /**
     * Each type must allocate the same class that createFromParcel returns for it. The cast does
     * not change the runtime element class, so storing an object of another class in the returned
     * array throws ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> {
                arrayOfNulls<zaa>(size) as Array<Any?>
            }

            1 -> {
                arrayOfNulls<StringToIntConverter>(size) as Array<Any?>
            }

            2 -> {
                arrayOfNulls<zac>(size) as Array<Any?>
            }

            3 -> {
                arrayOfNulls<Requirements>(size) as Array<Any?>
            }

            4 -> {
                arrayOfNulls<zam>(size) as Array<Any?>
            }

            5 -> {
                arrayOfNulls<zan>(size) as Array<Any?>
            }

            6 -> {
                arrayOfNulls<zal>(size) as Array<Any?>
            }

            7 -> {
                arrayOfNulls<SafeParcelResponse>(size) as Array<Any?>
            }

            8 -> {
                arrayOfNulls<WakeLockEvent>(size) as Array<Any?>
            }

            9 -> {
                arrayOfNulls<AssemblyListOfStep>(size) as Array<Any?>
            }

            10 -> {
                arrayOfNulls<DigitalAssemblyContent>(size) as Array<Any?>
            }

            11 -> {
                arrayOfNulls<DigitalAssemblyGuide>(size) as Array<Any?>
            }

            12 -> {
                arrayOfNulls<DigitalAssemblyGuideAsset>(size) as Array<Any?>
            }

            13 -> {
                arrayOfNulls<DigitalAssemblyGuidePart>(size) as Array<Any?>
            }

            14 -> {
                arrayOfNulls<DigitalAssemblyImageAssets>(size) as Array<Any?>
            }

            15 -> {
                arrayOfNulls<DigitalAssemblyIntroPage>(size) as Array<Any?>
            }

            16 -> {
                arrayOfNulls<DigitalAssemblyLandingPage>(size) as Array<Any?>
            }

            17 -> {
                arrayOfNulls<DigitalAssemblyMetaData>(size) as Array<Any?>
            }

            18 -> {
                arrayOfNulls<DigitalAssemblyPart>(size) as Array<Any?>
            }

            19 -> {
                arrayOfNulls<DigitalAssemblySplashScreen>(size) as Array<Any?>
            }

            20 -> {
                arrayOfNulls<DigitalAssemblyStep>(size) as Array<Any?>
            }

            21 -> {
                arrayOfNulls<SixPackImage>(size) as Array<Any?>
            }

            22 -> {
                arrayOfNulls<SixPackImageWrapper>(size) as Array<Any?>
            }

            23 -> {
                arrayOfNulls<SizedImageWrapper>(size) as Array<Any?>
            }


            24 -> {
                arrayOfNulls<ProfileReadResponse>(size) as Array<Any?>
            }

            25 -> {
                arrayOfNulls<Data>(size) as Array<Any?>
            }

            26 -> {
                arrayOfNulls<MediaItem>(size) as Array<Any?>
            }

            27 -> {
                arrayOfNulls<MediaDescriptionCompat>(size) as Array<Any?>
            }

            28 -> {
                arrayOfNulls<MediaMetadataCompat>(size) as Array<Any?>
            }


            else -> {
                arrayOfNulls<RatingCompat>(size) as Array<Any?>
            }
        }
    }

}
