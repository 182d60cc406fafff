/*
 * RxJava mapping step that passes each incoming List, together with the held SuggestionGroup, to
 * ImportActivity.access$2200 and then emits that same group instead of the list.
 */
package com.veltavik.importer;

import io.reactivex.functions.Function;

import java.util.List;

public final class ImportListFunction implements Function {
    public final SuggestionGroup target;

    public ImportListFunction(SuggestionGroup suggestionGroup) {
        this.target = suggestionGroup;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        ImportActivity.access$2200(this.target, (List) object);
        return this.target;
    }
}
