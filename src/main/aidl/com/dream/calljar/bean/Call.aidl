package com.dream.calljar.bean;

parcelable Call;
