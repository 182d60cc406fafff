// Stand-in for com.google.firebase.dynamiclinks.DynamicLink and its parameter builders (see
// FirebaseDynamicLinks.java). The link carries the deep link and the parameters as query parameters
// of the domain prefix, the way a long dynamic link does.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private String domainUriPrefix;
        private Uri link;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        Builder() {
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.parameters.putAll(parameters.values);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            this.parameters.putAll(parameters.values);
            return this;
        }

        public Builder setItunesConnectAnalyticsParameters(ItunesConnectAnalyticsParameters parameters) {
            this.parameters.putAll(parameters.values);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            this.parameters.putAll(parameters.values);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            this.parameters.putAll(parameters.values);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null || link == null) {
                return Tasks.forException(new IllegalStateException("domain prefix and link are required"));
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon()
                    .appendQueryParameter("link", link.toString());
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                uri.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
            Uri shortLink = uri.build();
            // The task is already complete when returned and makes no network call, while the real
            // method completes only after the link service answers and can fail on network errors.
            return Tasks.forResult(() -> shortLink);
        }
    }

    /** Parameter sets share one shape: named values added to the link. */
    abstract static class Parameters {
        final Map<String, String> values = new LinkedHashMap<>();
    }

    public static final class AndroidParameters extends Parameters {
        public static final class Builder {
            private final AndroidParameters parameters = new AndroidParameters();

            public Builder(String packageName) {
                parameters.values.put("apn", packageName);
            }

            public AndroidParameters build() {
                return parameters;
            }
        }
    }

    public static final class IosParameters extends Parameters {
        public static final class Builder {
            private final IosParameters parameters = new IosParameters();

            public Builder(String bundleId) {
                parameters.values.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.values.put("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return parameters;
            }
        }
    }

    public static final class ItunesConnectAnalyticsParameters extends Parameters {
        public static final class Builder {
            private final ItunesConnectAnalyticsParameters parameters = new ItunesConnectAnalyticsParameters();

            public Builder setCampaignToken(String campaignToken) {
                parameters.values.put("ct", campaignToken);
                return this;
            }

            public ItunesConnectAnalyticsParameters build() {
                return parameters;
            }
        }
    }

    public static final class GoogleAnalyticsParameters extends Parameters {
        public static final class Builder {
            private final GoogleAnalyticsParameters parameters = new GoogleAnalyticsParameters();

            public Builder setSource(String source) {
                parameters.values.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                parameters.values.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                parameters.values.put("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return parameters;
            }
        }
    }

    public static final class SocialMetaTagParameters extends Parameters {
        public static final class Builder {
            private final SocialMetaTagParameters parameters = new SocialMetaTagParameters();

            public Builder setTitle(String title) {
                parameters.values.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.values.put("sd", description);
                return this;
            }

            public SocialMetaTagParameters build() {
                return parameters;
            }
        }
    }
}
