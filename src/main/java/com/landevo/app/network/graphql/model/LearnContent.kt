/*
 * Holds one learn article's id, title, type, header assets and article modules, and passes it
 * between Android components as a Parcelable. writeToParcel writes the three strings, then each
 * list as a count followed by each element's own data. Creator.createFromParcel reads them back in
 * exactly that order, so any change on one side must be mirrored on the other.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

class LearnContent(

    var id: String = "",
    var title: String = "",
    var articleType: String = "",
    var headerAssets: List<HeaderAsset> = emptyList(),
    var articleModules: List<Article> = emptyList()
) :
    Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.articleType)
        // Lists are written as their size followed by each element's own parcel data
        dest.writeInt(this.headerAssets.size)
        for (headerAsset in this.headerAssets) {
            headerAsset.writeToParcel(dest, flags)
        }
        dest.writeInt(this.articleModules.size)
        for (article in this.articleModules) {
            article.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LearnContent> {
        override fun createFromParcel(parcel: Parcel): LearnContent {
            // The non-null assertions hold because writeToParcel only writes these three non-null
            // String fields.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val articleType = parcel.readString()!!

            // The count written before each list tells how many records to read. For example, a
            // count of 2 reads two HeaderAsset records before the article count is read.
            val headerAssetCount = parcel.readInt()
            val headerAssets = ArrayList<HeaderAsset>(headerAssetCount)
            for (index in 0 until headerAssetCount) {
                headerAssets.add(HeaderAsset.CREATOR.createFromParcel(parcel))
            }

            val articleCount = parcel.readInt()
            val articleModules = ArrayList<Article>(articleCount)
            for (index in 0 until articleCount) {
                articleModules.add(Article.CREATOR.createFromParcel(parcel))
            }

            return LearnContent(id, title, articleType, headerAssets, articleModules)
        }

        override fun newArray(size: Int): Array<LearnContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnContent> = Creator()
    }

}
