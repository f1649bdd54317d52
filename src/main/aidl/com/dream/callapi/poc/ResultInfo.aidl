package com.dream.callapi.poc;

parcelable ResultInfo;
