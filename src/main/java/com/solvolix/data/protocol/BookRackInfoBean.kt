package com.solvolix.data.protocol

import java.util.ArrayList

//书籍
data class BookRackInfoBean(
    var page: PageBean,
    var readBookList: ArrayList<BookRackBean>
)
