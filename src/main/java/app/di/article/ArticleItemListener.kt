package app.di.article

/**
 * What an article list row reports its clicks to; ArticleItemClickHandler acts for it.
 */
interface ArticleItemListener
