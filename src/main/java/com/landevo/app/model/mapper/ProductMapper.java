/*
 * Turns either of two fragment shapes, a ProductFragment or a ProductListItemFragment, into the
 * same ProductDTO. The Object overload checks the two types in order and throws for anything else.
 * Nested parts go through static sub-mappers that are built once per class. Where a fragment
 * supplies a value, it is first unwrapped to the expected fragment type. Where it does not, null
 * is fed through the same mapper, so the field takes whatever that mapper returns for null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AlternateColorsFragment;
import com.garrerix.fragment.AlternateSizesFragment;
import com.garrerix.fragment.AssetFragment;
import com.garrerix.fragment.ContentRowsFragment;
import com.garrerix.fragment.MetadataFragment;
import com.garrerix.fragment.OwnerManualFragment;
import com.garrerix.fragment.Probe65Fragment;
import com.garrerix.fragment.ProductDataFragment;
import com.garrerix.fragment.ProductFragment;
import com.garrerix.fragment.ProductListItemFragment;
import com.garrerix.fragment.RatingSummaryFragment;
import com.garrerix.fragment.ShopFragment;
import com.landevo.app.model.ProductDTO;

public class ProductMapper extends BaseMapper<ProductDTO, Object, Void> {

    /**
     * One instance per sub-mapper, shared by both typed overloads and every call.
     */
    private static final MetadataMapper METADATA_MAPPER = BaseMapper.create(MetadataMapper.class);
    private static final AlternateSizesMapper ALTERNATE_SIZES_MAPPER = BaseMapper.create(AlternateSizesMapper.class);
    private static final AlternateColorsMapper ALTERNATE_COLORS_MAPPER = BaseMapper.create(AlternateColorsMapper.class);
    private static final ContentRowsMapper CONTENT_ROWS_MAPPER = BaseMapper.create(ContentRowsMapper.class);
    private static final AssetMapper ASSET_MAPPER = BaseMapper.create(AssetMapper.class);
    private static final OwnerManualMapper OWNER_MANUAL_LINK_MAPPER = BaseMapper.create(OwnerManualMapper.class);
    private static final RatingSummaryMapper RATING_SUMMARY_MAPPER = BaseMapper.create(RatingSummaryMapper.class);
    private static final ProductDataMapper PRODUCT_DATA_MAPPER = BaseMapper.create(ProductDataMapper.class);
    private static final Prop65Mapper PROP_65_MAPPER = BaseMapper.create(Prop65Mapper.class);
    private static final ShopMapper SHOP_MAPPER = BaseMapper.create(ShopMapper.class);

    @Override
    public ProductDTO toDto(Object fragment) {
        if (fragment == null) {
            return null;
        }

        // The casts pick the typed overloads; a plain toDto(fragment) here would call this method
        // again.
        if (fragment instanceof ProductFragment) {
            return toDto((ProductFragment) fragment);
        }
        if (fragment instanceof ProductListItemFragment) {
            return toDto((ProductListItemFragment)fragment);
        }

        throw unsupportedMappingException(fragment);
    }

    /**
     * Unlike the list-item overload, this one also assigns alternateColors, alternateColorsV2,
     * alternateSizes, contentRows, features, prop65 and productAlertMessage, so none of them keeps
     * its ProductDTO default.
     */
    public ProductDTO toDto(ProductFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new ProductDTO();

        dto.setId(fragment.getId());
        // ProductFragment selects only id, images, owner manual, maintenance and title; the other
        // fields map from null, as for a list item.
        dto.setMetadata(METADATA_MAPPER.toDto(unwrapFragment(null, MetadataFragment.class)));
        // This field gets a bare null, while alternateColorsV2 on the next line gets a null mapped
        // through its sub-mapper; the two empty values come by different routes.
        dto.setAlternateColors(null);
        dto.setAlternateColorsV2(ALTERNATE_COLORS_MAPPER.toDto(unwrapFragment(null, AlternateColorsFragment.class)));
        dto.setAlternateSizes(ALTERNATE_SIZES_MAPPER.toDto(unwrapFragment(null, AlternateSizesFragment.class)));
        dto.setColor(null);
        dto.setContentRows(CONTENT_ROWS_MAPPER.toDto(unwrapFragment(null, ContentRowsFragment.class)));
        dto.setDescription(null);
        dto.setFeatures(null);
        // Images are mapped as a list through toDtos, while the owner manual below is a single
        // unwrapped fragment.
        dto.setImages(ASSET_MAPPER.toDtos(unwrapFragments(fragment.getImages(), AssetFragment.class)));
        dto.setOwnerManual(OWNER_MANUAL_LINK_MAPPER.toDto(unwrapFragment(fragment.getOwnerManual(), OwnerManualFragment.class)));
        dto.setRatingSummary(RATING_SUMMARY_MAPPER.toDto(unwrapFragment(null, RatingSummaryFragment.class)));
        dto.setProductData(PRODUCT_DATA_MAPPER.toDto(unwrapFragment(null, ProductDataFragment.class)));
        dto.setProp65(PROP_65_MAPPER.toDto(unwrapFragment(null, Probe65Fragment.class)));
        dto.setProductAlertMessage(null);
        dto.setRelatedCategories(null);
        dto.setShop(SHOP_MAPPER.toDto(unwrapFragment(null, ShopFragment.class)));
        dto.setSlug(null);
        dto.setTitle(fragment.getTitle());

        return dto;
    }

    /**
     * Sets only twelve fields. The seven that the ProductFragment overload also assigns are not
     * touched here, so they keep whatever a new ProductDTO starts with.
     */
    public ProductDTO toDto(ProductListItemFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new ProductDTO();

        dto.setId(fragment.id());
        // As in the other overload, metadata, rating summary, product data and shop come from
        // mapping null, not from the list item.
        dto.setMetadata(METADATA_MAPPER.toDto(unwrapFragment(null, MetadataFragment.class)));
        dto.setColor(null);
        dto.setDescription(null);
        dto.setImages(ASSET_MAPPER.toDtos(unwrapFragments(fragment.images(), AssetFragment.class)));
        // ownerManual() is unwrapped to OwnerManualFragment before mapping, matching
        // getOwnerManual() in the ProductFragment overload.
        dto.setOwnerManual(OWNER_MANUAL_LINK_MAPPER.toDto(unwrapFragment(fragment.ownerManual(), OwnerManualFragment.class)));
        dto.setRatingSummary(RATING_SUMMARY_MAPPER.toDto(unwrapFragment(null, RatingSummaryFragment.class)));
        dto.setProductData(PRODUCT_DATA_MAPPER.toDto(unwrapFragment(null, ProductDataFragment.class)));
        dto.setRelatedCategories(null);
        dto.setShop(SHOP_MAPPER.toDto(unwrapFragment(null, ShopFragment.class)));
        dto.setSlug(null);
        dto.setTitle(fragment.title());

        return dto;
    }
}
