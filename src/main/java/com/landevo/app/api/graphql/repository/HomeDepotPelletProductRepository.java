/*
 * Fetches pellet products from the Home Depot query and creates a cart link from a list of cart
 * inputs. Both methods run a safe query or mutation, then null-check each level of the response
 * and return an empty Optional for any missing level. Neither wraps its mapping in executeSafe, so
 * an exception while mapping ends the stream with an error.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.garrerix.CreateHomeDepotCartMutation;
import com.garrerix.GetHomeDepotPelletProductsQuery;
import com.garrerix.fragment.HomeDepotPelletProductsFragment;
import com.garrerix.type.CreateHomeDepotCartInput;
import com.garrerix.type.HomeDepotCartInput;
import com.landevo.app.model.HomeDepotPelletProductDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.HomeDepotPelletProductMapper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class HomeDepotPelletProductRepository extends GraphQlRepository {

    /**
     * The flag goes to the superclass unchanged as its authenticated argument.
     */
    protected HomeDepotPelletProductRepository(Context context, boolean includeToken) {
        super(context, includeToken);
    }

    public Observable<Optional<List<HomeDepotPelletProductDTO>>> getHomeDepotPelletProducts() {
        return querySafe(GetHomeDepotPelletProductsQuery.builder().build()).map(rs -> {
            if (rs.isPresent()) {
                if (rs.get().getData() != null) {
                    final GetHomeDepotPelletProductsQuery.GetHomeDepotPelletProducts homeDepotPelletProducts =
                            rs.get().getData().getHomeDepotPelletProducts();
                    if (homeDepotPelletProducts != null) {
                        final List<GetHomeDepotPelletProductsQuery.Pellet> pellets = homeDepotPelletProducts.pellets();
                        if (pellets != null) {
                            // Fragments are pulled from each pellet directly rather than through
                            // BaseMapper.unwrapFragments, so a null pellet or fragments holder
                            // throws a NullPointerException inside map.
                            final List<HomeDepotPelletProductsFragment> pelletsFragments = pellets.stream()
                                    .map(GetHomeDepotPelletProductsQuery.Pellet::fragments)
                                    .map(GetHomeDepotPelletProductsQuery.Pellet.Fragments::homeDepotPelletProductsFragment)
                                    .collect(Collectors.toList());
                            final HomeDepotPelletProductMapper productMapper = BaseMapper.create(
                                    HomeDepotPelletProductMapper.class);
                            // A null pellets list or a null result from the mapper both give an
                            // empty Optional.
                            final List<HomeDepotPelletProductDTO> products = productMapper.toDtos(pelletsFragments);
                            if (products != null) {
                                return Optional.of(products);
                            }
                        }
                    }
                }
            }
            return Optional.<List<HomeDepotPelletProductDTO>>empty();
        });
    }

    /**
     * The inputs list goes into CreateHomeDepotCartInput as given. The stream emits the cart link,
     * or empty when the response, data, cart or link is null.
     */
    public Observable<Optional<String>> createHomeDepotCartLink(List<HomeDepotCartInput> homeDepotCartInputs) {
        final CreateHomeDepotCartInput inputs =
                CreateHomeDepotCartInput.builder().products(homeDepotCartInputs).build();
        final CreateHomeDepotCartMutation depotCartMutation =
                CreateHomeDepotCartMutation.builder().input(inputs).build();
        return mutateSafe(depotCartMutation).map(rs -> {
            if (rs.isPresent()) {
                if (rs.get().getData() != null) {
                    final CreateHomeDepotCartMutation.CreateHomeDepotCart createHomeDepotCart =
                            rs.get().getData().createHomeDepotCart();
                    if (createHomeDepotCart != null) {
                        return Optional.ofNullable(createHomeDepotCart.cartLink());
                    }
                }
            }
            return Optional.<String>empty();
        });
    }
}
