/*
 * Turns the results of three product search queries into one paging result: a list of ProductDTO
 * plus the current page, the page count and the total hit count. Each static map overload returns
 * the shared EMPTY_RESPONSE for null data. Otherwise it hands the data to a private Function
 * class. That class walks the query's result-page fragment, unwraps each hit into a product
 * fragment and converts it with ProductMapper, then copies the paging numbers. The results are
 * mutable holders filled through setters after the no-argument constructor.
 */
package com.landevo.app.model;

import com.garrerix.SearchProductsByCategoryQuery;
import com.garrerix.SearchProductsBySearchTermQuery;
import com.garrerix.SearchProductsListByCategoryQuery;
import com.garrerix.fragment.ProductFragment;
import com.garrerix.fragment.ProductListItemFragment;
import com.garrerix.fragment.SearchableProductListItemResultPageFragment;
import com.garrerix.fragment.SearchableProductResultPageFragment;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.ProductMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class ProductsResponse {

    /**
     * Shared result for null query data, holding an immutable empty list and zeros for all three
     * counts. Because every null mapping returns this same object, its setters must not be called.
     */
    public static final ProductsResponse EMPTY_RESPONSE = new ProductsResponse(Collections.emptyList(), 0, 0, 0);

    /**
     * Filled from the fragment's page, nbPages and nbHits values, which are copied unchanged.
     */
    private List<ProductDTO> products;
    private int currentPage;
    private int pageCount;
    private int totalCount;

    /**
     * Mapper from {@link SearchProductsByCategoryQuery.Data} to {@link ProductsResponse}
     */
    private static final class SearchProductsByCategoryQueryMapper implements Function<SearchProductsByCategoryQuery.Data, ProductsResponse> {

        @Override
        public ProductsResponse apply(SearchProductsByCategoryQuery.Data data) {
            // Only data itself is null-checked before this chain; searchProducts, its fragments
            // and the result-page fragment are read without checks.
            List<SearchableProductResultPageFragment.Hit> hits = data.searchProducts().fragments()
                    .searchableProductResultPageFragment().hits();

            // A mapper instance is obtained on each apply call through BaseMapper.create rather
            // than kept in a field.
            ProductMapper productMapper = BaseMapper.create(ProductMapper.class);
            ProductsResponse result = new ProductsResponse();
            List<ProductDTO> products = new ArrayList<>();
            // Produces one ProductDTO per hit, in hit order. An empty hits list gives an empty
            // products list, while the paging numbers are still copied.
            for (SearchableProductResultPageFragment.Hit hit : hits) {
                // unwrapFragment takes the ProductFragment out of the hit so ProductMapper can
                // convert it.
                products.add(productMapper.toDto(BaseMapper.unwrapFragment(hit, ProductFragment.class)));
            }
            result.setProducts(products);
            // For example, a fragment with page 2, nbPages 5 and nbHits 93 yields currentPage 2,
            // pageCount 5 and totalCount 93.
            result.setCurrentPage(data.searchProducts().fragments().searchableProductResultPageFragment().page());
            result.setPageCount(data.searchProducts().fragments().searchableProductResultPageFragment().nbPages());
            result.setTotalCount(data.searchProducts().fragments().searchableProductResultPageFragment().nbHits());
            return result;
        }
    }

    /**
     * Mapper from {@link SearchProductsBySearchTermQuery.Data} to {@link ProductsResponse}
     */
    private static final class SearchProductsBySearchTermQueryMapper implements Function<SearchProductsBySearchTermQuery.Data, ProductsResponse> {

        @Override
        public ProductsResponse apply(SearchProductsBySearchTermQuery.Data data) {
            // Walks the same searchProducts result-page fragment as the category mapper; only the
            // query's Data type differs.
            List<SearchableProductResultPageFragment.Hit> hits = data.searchProducts().fragments()
                    .searchableProductResultPageFragment().hits();

            ProductMapper productMapper = BaseMapper.create(ProductMapper.class);
            ProductsResponse result = new ProductsResponse();
            List<ProductDTO> products = new ArrayList<>();
            for (SearchableProductResultPageFragment.Hit hit : hits) {
                products.add(productMapper.toDto(BaseMapper.unwrapFragment(hit, ProductFragment.class)));
            }
            result.setProducts(products);
            result.setCurrentPage(data.searchProducts().fragments().searchableProductResultPageFragment().page());
            result.setPageCount(data.searchProducts().fragments().searchableProductResultPageFragment().nbPages());
            result.setTotalCount(data.searchProducts().fragments().searchableProductResultPageFragment().nbHits());
            return result;
        }
    }

    /**
     * Mapper from {@link SearchProductsListByCategoryQuery.Data} to {@link ProductsResponse}
     */
    private static final class SearchProductsListByCategoryQueryMapper implements Function<SearchProductsListByCategoryQuery.Data, ProductsResponse> {

        @Override
        public ProductsResponse apply(SearchProductsListByCategoryQuery.Data data) {
            // Reads searchProductListItems instead of searchProducts, with its own result-page
            // fragment and Hit type.
            List<SearchableProductListItemResultPageFragment.Hit> hits = data.searchProductListItems().fragments()
                    .searchableProductListItemResultPageFragment().hits();

            ProductMapper productMapper = BaseMapper.create(ProductMapper.class);
            ProductsResponse result = new ProductsResponse();
            List<ProductDTO> products = new ArrayList<>();
            for (SearchableProductListItemResultPageFragment.Hit hit : hits) {
                // Hits here unwrap to ProductListItemFragment, which ProductMapper.toDto also
                // converts into the same ProductDTO type.
                products.add(productMapper.toDto(BaseMapper.unwrapFragment(hit, ProductListItemFragment.class)));
            }
            result.setProducts(products);
            result.setCurrentPage(data.searchProductListItems().fragments().searchableProductListItemResultPageFragment().page());
            result.setPageCount(data.searchProductListItems().fragments().searchableProductListItemResultPageFragment().nbPages());
            result.setTotalCount(data.searchProductListItems().fragments().searchableProductListItemResultPageFragment().nbHits());
            return result;
        }
    }

    /**
     * Null data returns EMPTY_RESPONSE; any other value is mapped by a new mapper instance, so no
     * state carries over between calls.
     */
    public static ProductsResponse map(SearchProductsByCategoryQuery.Data data) {
        if (data == null) {
            return EMPTY_RESPONSE;
        }
        return new SearchProductsByCategoryQueryMapper().apply(data);
    }

    public static ProductsResponse map(SearchProductsBySearchTermQuery.Data data) {
        if (data == null) {
            return EMPTY_RESPONSE;
        }
        return new SearchProductsBySearchTermQueryMapper().apply(data);
    }

    public static ProductsResponse map(SearchProductsListByCategoryQuery.Data data) {
        if (data == null) {
            return EMPTY_RESPONSE;
        }
        return new SearchProductsListByCategoryQueryMapper().apply(data);
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the given list itself, without copying it; EMPTY_RESPONSE is built through this
     * constructor.
     */
    public ProductsResponse(List<ProductDTO> products, int currentPage, int pageCount, int totalCount) {
        this.products = products;
        this.currentPage = currentPage;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
    }

    /**
     * Leaves products null and the counts at zero until the setters run, as the mapper classes do
     * right after construction.
     */
    public ProductsResponse() {
    }

    public void setProducts(List<ProductDTO> products) {
        this.products = products;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Builds the text from the getters; the products part uses the list's toString, which in turn
     * calls each ProductDTO's Lombok toString.
     */
    public String toString() {
        return "ProductsResponse(products=" + this.getProducts() +
                ", currentPage=" + this.getCurrentPage() +
                ", pageCount=" + this.getPageCount() +
                ", totalCount=" + this.getTotalCount() + ")";
    }
}
