/*
 * Looks up single products by id or delivery key and runs paged product searches by category or by
 * term. Results are mapped with ProductMapper or ProductsResponse.map. Because it extends
 * CoreRepository, it also carries the featured-item, enumeration, search-term and warranty
 * queries. Its constructor drops the authenticated argument and always asks for the key-based
 * client.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.apollographql.apollo.api.Input;
import com.garrerix.GetProductByDeliveryKeyQuery;
import com.garrerix.GetProductQuery;
import com.garrerix.SearchProductsBySearchTermQuery;
import com.garrerix.SearchProductsListByCategoryQuery;
import com.garrerix.fragment.ProductFragment;
import com.garrerix.type.SearchableProductFilterInput;
import com.landevo.app.model.ProductDTO;
import com.landevo.app.model.ProductsResponse;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.ProductMapper;

import io.reactivex.Observable;

import java.util.Optional;

public class ProductRepository extends CoreRepository {

    /**
     * Created once when the class loads and shared by every instance.
     */
    private static final ProductMapper PRODUCT_MAPPER = BaseMapper.create(ProductMapper.class);

    protected ProductRepository(Context context, boolean authenticated) {
        // false is passed whatever the argument, so even createAuthenticated and createDependent
        // give a repository on the API-key client.
        super(context, false);
    }

    public Observable<Optional<ProductDTO>> getProductById(String id) {
        // The two trailing inputs are absent, so only the id is sent. There is no executeSafe, and
        // Optional.of rejects null, so a null DTO or a mapper exception ends the stream with an
        // error rather than an empty result.
        return querySafe(new GetProductQuery(id, Input.absent(), Input.absent())).map(rs -> {
            if (rs.isPresent()) {
                if (rs.get().getData() != null) {
                    final GetProductQuery.GetProduct product = rs.get().getData().getGetProduct();
                    final ProductFragment productFragment = BaseMapper.unwrapFragment(product, ProductFragment.class);
                    final ProductDTO productDTO = PRODUCT_MAPPER.toDto(productFragment);
                    return Optional.of(productDTO);
                }
            }
            return Optional.<ProductDTO>empty();
        });
    }

    public Observable<Optional<ProductDTO>> getProductByDeliveryKey(String deliveryKey) {
        // Follows the same flow as getProductById, with the delivery key as the only variable, and
        // the field is not null-checked before unwrapFragment.
        return querySafe(GetProductByDeliveryKeyQuery.builder().deliveryKey(deliveryKey).build()).map(rs -> {
            if (rs.isPresent()) {
                if (rs.get().getData() != null) {
                    final GetProductByDeliveryKeyQuery.GetProductByDeliveryKey product =
                            rs.get().getData().getProductByDeliveryKey();
                    final ProductFragment productFragment = BaseMapper.unwrapFragment(product, ProductFragment.class);
                    final ProductDTO productDTO = PRODUCT_MAPPER.toDto(productFragment);
                    return Optional.of(productDTO);
                }
            }
            return Optional.<ProductDTO>empty();
        });
    }

    public Observable<Optional<ProductsResponse>> searchProductListByCategory(String category, int page,
                                                                              int pageSize) {
        // The category fills the filter's categories field, and page and pageSize go into the
        // query as given.
        final SearchableProductFilterInput filter = SearchableProductFilterInput.builder().categories(category).build();
        final SearchProductsListByCategoryQuery searchProductsQuery = SearchProductsListByCategoryQuery.builder()
                .input(filter)
                .page(page)
                .pageSize(pageSize)
                .build();
        return querySafe(searchProductsQuery).map(rs -> executeSafe(() -> {
                if (rs.isPresent()) {
                    // Data goes to ProductsResponse.map without a null check, and any exception
                    // there is caught by executeSafe and becomes an empty Optional.
                    final SearchProductsListByCategoryQuery.Data data = rs.get().getData();
                    return Optional.of(ProductsResponse.map(data));
                } else {
                    return Optional.<ProductsResponse>empty();
                }

        }, Optional.empty()));
    }

    /**
     * Mirrors searchProductListByCategory, but sends a free-text term instead of a category
     * filter.
     */
    public Observable<Optional<ProductsResponse>> searchProductBySearchTerm(String term, int page, int pageSize) {
        final SearchProductsBySearchTermQuery searchProductsQuery = SearchProductsBySearchTermQuery.builder()
                .term(term)
                .page(page)
                .pageSize(pageSize)
                .build();
        return querySafe(searchProductsQuery).map(rs -> executeSafe(() -> {
                if (rs.isPresent()) {
                    final SearchProductsBySearchTermQuery.Data data = rs.get().getData();
                    return Optional.of(ProductsResponse.map(data));
                } else {
                    return Optional.<ProductsResponse>empty();
                }
        }, Optional.empty()));
    }
}
