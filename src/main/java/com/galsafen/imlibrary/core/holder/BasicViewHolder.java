/*
 * Base for message-row binders: bind fills the row through initData first, then attaches click
 * handlers through setListener, so handlers see views already set for the entity.
 */
package com.galsafen.imlibrary.core.holder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.bean.MessageMultiEntity;

public abstract class BasicViewHolder {

    protected abstract void setListener(BaseViewHolder helper, MessageMultiEntity entity);

    protected abstract void initData(BaseViewHolder helper, MessageMultiEntity entity);

    public void bind(BaseViewHolder helper, MessageMultiEntity entity) {
        initData(helper, entity);
        setListener(helper, entity);
    }

}
