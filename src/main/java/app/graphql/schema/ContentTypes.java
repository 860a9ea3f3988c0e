/*
 * Declares more schema constants: two scalars, object types, union types and argument names for
 * content pages, carousels, cook metadata and devices. Fields with an initializer are built in the
 * order written. The blank finals from SECOND_FIRST_KEY through COOK_METADATA are assigned in the
 * static block at the end, which runs after DEVICE_PELLET_SENSOR_TELEMETRY is built. Java requires
 * each blank final to be assigned exactly once, so dropping or repeating an assignment in that
 * block fails to compile.
 */
package app.graphql.schema;

import app.graphql.api.ObjectType;
import app.graphql.api.ScalarType;
import app.graphql.api.UnionType;
import app.graphql.arguments.ArgumentName;

public abstract class ContentTypes {
   public static final ScalarType AWS_DATE_TIME_SCALAR = new ScalarType("AWSDateTime");
   public static final ScalarType AWS_URL_SCALAR = new ScalarType("AWSURL");
   public static final ObjectType ARTICLE_MODULE = new ObjectType("ArticleModule");
   /**
    * WIDTH_KEY, HEIGHT_KEY, THUMB_WIDTH_KEY and THUMB_HEIGHT_KEY are four separate objects: two
    * named "w" and two named "h".
    */
   public static final ArgumentName WIDTH_KEY = new ArgumentName("w");
   public static final ArgumentName HEIGHT_KEY = new ArgumentName("h");
   public static final ObjectType ASSETS = new ObjectType("Assets");
   public static final ArgumentName THUMB_WIDTH_KEY = new ArgumentName("w");
   public static final ArgumentName THUMB_HEIGHT_KEY = new ArgumentName("h");
   public static final ObjectType AVATAR = new ObjectType("Avatar");
   public static final ObjectType BEFORE_YOU_GET_STARTED = new ObjectType("BeforeYouGetStarted");
   /**
    * CAROUSEL, CONTENT_COMPONENT, CONTENT_PAGE_CAROUSEL, CONTENT_PAGE_HEADER, CONTENT_PAGE_MODULE
    * and DEVICE_ACCESSORY_STATUS are union types, unlike the object types around them.
    */
   public static final UnionType CAROUSEL = new UnionType("Carousel");
   public static final ObjectType COMPONENT_META = new ObjectType("ComponentMeta");
   public static final UnionType CONTENT_COMPONENT = new UnionType("ContentComponent");
   /**
    * The names "first" and "after" are declared three times: once here and twice more, as the
    * SECOND_ and THIRD_ pairs, in the static block.
    */
   public static final ArgumentName FIRST_KEY = new ArgumentName("first");
   public static final ArgumentName AFTER_KEY = new ArgumentName("after");
   public static final ArgumentName SECOND_FIRST_KEY;
   public static final ArgumentName SECOND_AFTER_KEY;
   public static final ArgumentName THIRD_FIRST_KEY;
   public static final ArgumentName THIRD_AFTER_KEY;
   /**
    * Three carousel objects are built in this class, and only ContentPageCarousel5 is kept in a
    * field. Carousels 1 and 4 are created in the static block without one.
    */
   public static final ObjectType CONTENT_PAGE_CAROUSEL_5;
   public static final UnionType CONTENT_PAGE_CAROUSEL;
   public static final ObjectType CONTENT_PAGE_CAROUSEL_ITEM_CONNECTION;
   public static final UnionType CONTENT_PAGE_HEADER;
   public static final UnionType CONTENT_PAGE_MODULE;
   public static final ObjectType CONTENT_REFERENCE;
   public static final ObjectType COOK_METADATA;
   public static final ObjectType COOK_PROFILES_RESPONSE = new ObjectType("CookProfilesResponse");
   public static final ObjectType CREATE_REVIEW_RESPONSE = new ObjectType("CreateReviewResponse");
   public static final ObjectType DELETE_AVATAR_RESPONSE = new ObjectType("DeleteAvatarResponse");
   public static final ObjectType DEVICE = new ObjectType("Device");
   public static final ObjectType DEVICE_ACCESSORY = new ObjectType("DeviceAccessory");
   public static final ObjectType DEVICE_ACCESSORY_PROFILE = new ObjectType("DeviceAccessoryProfile");
   public static final UnionType DEVICE_ACCESSORY_STATUS = new UnionType("DeviceAccessoryStatus");
   public static final ObjectType DEVICE_BRANDING = new ObjectType("DeviceBranding");
   public static final ObjectType DEVICE_ERROR = new ObjectType("DeviceError");
   public static final ObjectType DEVICE_ERROR_EVENT_COUNTS = new ObjectType("DeviceErrorEventCounts");
   public static final ObjectType DEVICE_FEATURES = new ObjectType("DeviceFeatures");
   public static final ObjectType DEVICE_PELLET_SENSOR_TELEMETRY = new ObjectType("DevicePelletSensorTelemetry");

   static {
      // The statements here fix the build order. Carousel 1 comes first, then the second
      // first/after pair, then carousel 4, then the third pair, then carousel 5 and the remaining
      // unions and objects.
      new ObjectType("ContentPageCarousel1");
      SECOND_FIRST_KEY = new ArgumentName("first");
      SECOND_AFTER_KEY = new ArgumentName("after");
      new ObjectType("ContentPageCarousel4");
      THIRD_FIRST_KEY = new ArgumentName("first");
      THIRD_AFTER_KEY = new ArgumentName("after");
      CONTENT_PAGE_CAROUSEL_5 = new ObjectType("ContentPageCarousel5");
      CONTENT_PAGE_CAROUSEL = new UnionType("ContentPageCarousel");
      CONTENT_PAGE_CAROUSEL_ITEM_CONNECTION = new ObjectType("ContentPageCarouselItemConnection");
      CONTENT_PAGE_HEADER = new UnionType("ContentPageHeader");
      CONTENT_PAGE_MODULE = new UnionType("ContentPageModule");
      CONTENT_REFERENCE = new ObjectType("ContentReference");
      COOK_METADATA = new ObjectType("CookMetadata");
   }
}
