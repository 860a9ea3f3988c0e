/*
 * Models one selectable filter option (id, title, optional image and a selection flag) and builds
 * the filter groups for the TV categories, recipe and store locator screens. The TV and recipe
 * builders load enumerations from EnumerationStore, turn each value into a ListFilter through
 * from, and mark options as selected from values saved in SharedPreferences. The store locator
 * builds fixed options straight from preference keys. Each builder wraps its groups in a
 * ListFilterBundle emitted by an Observable. Only isSelected can change after construction, and
 * equality and hashing use the id alone.
 */
package com.landevo.app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.landevo.app.R;
import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.EnumerationDTO;
import com.landevo.app.model.dto.EnumerationPairDTO;
import com.landevo.app.store.EnumerationStore;
import com.landevo.app.store.Store;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;

@Getter
public final class ListFilter implements ParcelableRecyclerViewModel {

	private final String id;
	private final String title;
	private final Uri imageUri;
	/**
	 * The only mutable field, and equals and hashCode ignore it.
	 */
	private boolean isSelected;

	/**
	 * Passes a null image, so getViewType returns 4 for these filters.
	 */
	public ListFilter(String id, String title) {
		this(id, null, title);
	}

	public ListFilter(String id, Uri imageUri, String title) {
		this.id = id;
		this.title = title;
		this.imageUri = imageUri;
		this.isSelected = false;
	}

	/**
	 * Filters with equal ids are equal whatever their title, image or selection, and List.indexOf
	 * in addRecipeFilterGroup matches on this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ListFilter that = (ListFilter) o;
		return Objects.equals(id, that.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	@Override
	public String toString() {
		return "ListFilter{" +
				"id='" + id + '\'' +
				", title='" + title + '\'' +
				", imageUri=" + imageUri +
				", isSelected=" + isSelected +
				'}';
	}

	/**
	 * The order is id, image, title, then the selection flag as a byte, which mirrors
	 * writeToParcel.
	 */
	protected ListFilter(Parcel in) {
		id = in.readString();
		imageUri = in.readParcelable(Uri.class.getClassLoader());
		title = in.readString();
		isSelected = in.readByte() != 0;
	}

	/**
	 * Returns this so that a filter can be built and selected in one expression, as the ternaries
	 * in forStoreLocator do.
	 */
	public ListFilter setSelected(boolean selected) {
		this.isSelected = selected;
		return this;
	}

	public String getId() {
		return id;
	}

	public Uri getImageUri() {
		return imageUri;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public static final Creator<ListFilter> CREATOR = new Creator<ListFilter>() {
		@Override
		public ListFilter createFromParcel(Parcel in) {
			return new ListFilter(in);
		}

		@Override
		public ListFilter[] newArray(int size) {
			return new ListFilter[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeParcelable(imageUri, flags);
		dest.writeString(title);
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}

	@Override
	public int getViewType() {
		// filters with an image use the image item layout
		return (imageUri != null ? 5 : 4);
	}

	/**
	 * Maps the pair's key to id, its icon URL to imageUri and its display string to title, so a
	 * pair without an icon gives view type 4.
	 */
	public static ListFilter from(EnumerationPairDTO enumerationPairDTO) {
		return new ListFilter(enumerationPairDTO.getKey(), enumerationPairDTO.getIconUrl(), enumerationPairDTO.getDisplayString());
	}

	/**
	 * The TV builder reads its saved selection from this preferences file, under the key that
	 * follows, which holds a string set.
	 */
	public static final String TV_FILTER_PREFS = "prefs.garrerix.tv";
	public static final String TV_FILTER_SELECTED_KEYS = "filter.selected.keys";

	/**
	 * Builds one TV categories group from the GarrerixTVCategoryFilterField enumeration. An absent
	 * enumeration gives EMPTY through defaultIfEmpty, and any error also gives EMPTY.
	 */
	public static Observable<ListFilterBundle> forGarrerixTV(final Context context) {
		return Store.getInstance(context, EnumerationStore.class)
				.findPairByName("GarrerixTVCategoryFilterField")
				.filter(Optional::isPresent)
				.map(Optional::get)
				.flatMapObservable(enumerationDTO -> {
					// The preferences are read inside flatMapObservable, so the saved set is read
					// once the enumeration has arrived, and again for each subscription.
					final SharedPreferences prefs = context.getSharedPreferences(TV_FILTER_PREFS, Context.MODE_PRIVATE);
					final Set<String> selectedKeys = prefs.getStringSet(TV_FILTER_SELECTED_KEYS, null);
					final List<ListFilter> filters = enumerationDTO.getValues()
							.stream()
							.map(ListFilter::from)
							.peek(f -> {
								// Without a saved set, each filter keeps the false selection set
								// by its constructor, and with one, a filter is selected only when
								// the set holds its exact id.
								if (selectedKeys != null) {
									f.setSelected(selectedKeys.contains(f.id));
								}
							})
							.collect(Collectors.toList());
					// The group id is the enumeration name and the title comes from a string
					// resource, so the result always has exactly one group.
					final List<FiltersGroupItem<ListFilter>> groups = Collections.singletonList(
							new FiltersGroupItem<>(enumerationDTO.getName(), context.getString(R.string.tv_categories), filters, 77, true)
					);
					return Observable.just(new ListFilterBundle(groups));
				})
				.onErrorReturnItem(ListFilterBundle.EMPTY)
				.defaultIfEmpty(ListFilterBundle.EMPTY);
	}

	/**
	 * Chains the five enumeration lookups one after another, adding a group after each, so groups
	 * appear in the order Meal Type, Difficulty, Hardwood Flavor, Prep/Cook Times, Cooking
	 * Methods, and a missing enumeration is just skipped. One groups list is built across the
	 * whole chain and emitted at the end. An error in any lookup reaches the subscriber, unlike
	 * forGarrerixTV, which turns errors into EMPTY.
	 */
	public static Observable<ListFilterBundle> forRecipes(final Context context, final SharedPreferences sharedPreferences) {
		final List<FiltersGroupItem<ListFilter>> groups = new ArrayList<>();

		final EnumerationStore store = Store.getInstance(context, EnumerationStore.class);

		// Each Single is subscribed by a flatMap only after the step before it has added its
		// group, and that ordering keeps the group order fixed.
		final Single<Optional<EnumerationDTO>> mealTypes = store.findPairByName("RecipeMealType");
		final Single<Optional<EnumerationDTO>> complexityLevel = store.findPairByName("ComplexityLevel");
		final Single<Optional<EnumerationDTO>> hardwood = store.findPairByName("HardwoodType");
		final Single<Optional<EnumerationDTO>> maxCookTime = store.findPairByName("PrepCookTime");
		final Single<Optional<EnumerationDTO>> cookingMethod = store.findPairByName("RecipeCookingMethod");

		return mealTypes
				.flatMap((Function<Optional<EnumerationDTO>, SingleSource<Optional<EnumerationDTO>>>) optional -> {
					addRecipeFilterGroup("Meal Type", optional, groups, sharedPreferences);
					return complexityLevel;
				})
				.flatMap((Function<Optional<EnumerationDTO>, SingleSource<Optional<EnumerationDTO>>>) optional -> {
					addRecipeFilterGroup("Difficulty", optional, groups, sharedPreferences);
					return hardwood;
				})
				.flatMap((Function<Optional<EnumerationDTO>, SingleSource<Optional<EnumerationDTO>>>) optional -> {
					addRecipeFilterGroup("Hardwood Flavor", optional, groups, sharedPreferences);
					return maxCookTime;
				})
				.flatMap((Function<Optional<EnumerationDTO>, SingleSource<Optional<EnumerationDTO>>>) optional -> {
					addRecipeFilterGroup("Prep/Cook Times", optional, groups, sharedPreferences);
					return cookingMethod;
				})
				.flatMapObservable(optional -> {
					addRecipeFilterGroup("Cooking Methods", optional, groups, sharedPreferences);
					return Observable.just(groups);
				})
				.map(ListFilterBundle::new);
	}

	/**
	 * Looks up the saved string under the enumeration's name and selects a filter when that string
	 * contains the filter's id, or its title for PrepCookTime. For example, a saved string of
	 * "A1,B2" selects filters with ids "A1" and "B2". An absent enumeration adds nothing.
	 */
	private static void addRecipeFilterGroup(final String displayName, final Optional<EnumerationDTO> anyEnum, final List<FiltersGroupItem<ListFilter>> groups, SharedPreferences sharedPreferences) {
		if (!anyEnum.isPresent()) {
			return;
		}

		EnumerationDTO enumerationDTO = anyEnum.get();
		final String preferenceKeys = sharedPreferences.getString(enumerationDTO.getName(), null);

		final List<ListFilter> filters = enumerationDTO.getValues()
				.stream()
				.map(ListFilter::from)
				.collect(Collectors.toList());

		if (preferenceKeys != null) {
			// prep/cook times are stored by title, all other groups by id
			if (enumerationDTO.getName().equals("PrepCookTime")) {
				for (ListFilter listFilter : filters) {
					if (preferenceKeys.contains(listFilter.getTitle())) {
						listFilter.setSelected(true);
						filters.set(filters.indexOf(listFilter), listFilter);
					}
				}
			} else {
				for (ListFilter listFilter : filters) {
					if (preferenceKeys.contains(listFilter.getId())) {
						listFilter.setSelected(true);
						filters.set(filters.indexOf(listFilter), listFilter);
					}
				}
			}
		}

		// An enumeration with no values adds no group, and the name check is made only when a
		// group is about to be added.
		if (!filters.isEmpty()) {
			if (TextUtils.isEmpty(displayName)) {
				throw new IllegalArgumentException("Cannot add a group with an empty name");
			}
			groups.add(new FiltersGroupItem<>(enumerationDTO.getName(), displayName, filters, 77, true));
		}
	}

	/**
	 * Builds four fixed groups from preference values read when this method is called, not at
	 * subscription. Distance is an int matched exactly, so a saved 25 selects only "25 miles".
	 * Sort and the service provider flag need an exact string match. The dalvetro options test for
	 * a substring instead.
	 */
	public static Observable<ListFilterBundle> forStoreLocator(SharedPreferences sharedPreferences) {
		final List<ListFilter> locationWithin = Arrays.asList(
				(sharedPreferences.contains("distance") && sharedPreferences.getInt("distance", 0) == 15) ? new ListFilter("15", "15 miles").setSelected(true) : new ListFilter("15", "15 miles"),
				(sharedPreferences.contains("distance") && sharedPreferences.getInt("distance", 0) == 25) ? new ListFilter("25", "25 miles").setSelected(true) : new ListFilter("25", "25 miles"),
				(sharedPreferences.contains("distance") && sharedPreferences.getInt("distance", 0) == 50) ? new ListFilter("50", "50 miles").setSelected(true) : new ListFilter("50", "50 miles"),
				(sharedPreferences.contains("distance") && sharedPreferences.getInt("distance", 0) == 75) ? new ListFilter("75", "75 miles").setSelected(true) : new ListFilter("75", "75 miles"),
				(sharedPreferences.contains("distance") && sharedPreferences.getInt("distance", 0) == 100) ? new ListFilter("100", "100 miles").setSelected(true) : new ListFilter("100", "100 miles")
		);
		// Several dalvetro can be selected at once, because each id is checked as a substring of the
		// saved string.
		final List<ListFilter> byFeaturedDalvetro = Arrays.asList(
				(sharedPreferences.contains("featured_dalvetro") && sharedPreferences.getString("featured_dalvetro", null).contains("TIMBERLINE")) ? new ListFilter("TIMBERLINE", "Timberline").setSelected(true) : new ListFilter("TIMBERLINE", "Timberline"),
				(sharedPreferences.contains("featured_dalvetro") && sharedPreferences.getString("featured_dalvetro", null).contains("IRONWOOD")) ? new ListFilter("IRONWOOD", "Ironwood").setSelected(true) : new ListFilter("IRONWOOD", "Ironwood"),
				(sharedPreferences.contains("featured_dalvetro") && sharedPreferences.getString("featured_dalvetro", null).contains("PROSERIES")) ? new ListFilter("PROSERIES", "Pro Series").setSelected(true) : new ListFilter("PROSERIES", "Pro Series")
		);
		// Exactly one option is selected when the saved sort equals "recommended" or "distance",
		// and none is selected for any other value.
		final List<ListFilter> sortedBy = Arrays.asList(
				(sharedPreferences.contains("sort") && sharedPreferences.getString("sort", null).equals("recommended")) ? new ListFilter("recommended", "Recommended").setSelected(true) : new ListFilter("recommended", "Recommended"),
				(sharedPreferences.contains("sort") && sharedPreferences.getString("sort", null).equals("distance")) ? new ListFilter("distance", "Distance").setSelected(true) : new ListFilter("distance", "Distance")
		);
		// A single option, selected only when the saved string is exactly
		// "GarrerixServiceProvider".
		final List<ListFilter> serviceProviders = Collections.singletonList((sharedPreferences.contains("garrerix_only") && sharedPreferences.getString("garrerix_only", null).equals("GarrerixServiceProvider")) ? new ListFilter("GarrerixServiceProvider", "Garrerix Service Providers Only").setSelected(true) : new ListFilter("GarrerixServiceProvider", "Garrerix Service Providers Only"));

		// Group ids are new random UUIDs on each call, so the same group gets a different id each
		// time the filters are built.
		final List<FiltersGroupItem<ListFilter>> groups = Arrays.asList(
				new FiltersGroupItem<>(UUID.randomUUID().toString(), "Location Within", locationWithin, 77, false),
				new FiltersGroupItem<>(UUID.randomUUID().toString(), "By Featured Dalvetro", byFeaturedDalvetro, 77, true),
				new FiltersGroupItem<>(UUID.randomUUID().toString(), "Sorted By", sortedBy, 77, false),
				new FiltersGroupItem<>(UUID.randomUUID().toString(), "Service Providers", serviceProviders, 77, true)
		);
		// just emits this one prebuilt bundle, so later preference changes show up only through a
		// new call.
		return Observable.just(new ListFilterBundle(groups));
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
